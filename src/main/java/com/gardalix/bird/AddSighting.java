package com.gardalix.bird;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a fixed how-to page for adding a sighting in a WebView, with the navigation drawer from
 * BaseActivity.
 */
public class AddSighting extends BaseActivity {
	WebView webView;
	String htmlContent;
	TextView txtpara1;
	float fontSize;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addsighting);

		// Both arrays are passed to set() to build the drawer before the content loads.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items); // load slide menu items
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons); // nav drawer icons from resources

		//To call nav. bar menu
		set(navMenuTitles, navMenuIcons);

		webView = (WebView)findViewById(R.id.webView_addsighting);
		webView.setBackgroundColor(Color.TRANSPARENT);
		new GetInterestingFacts().execute();
	}


	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		//To display progress dialogue box, which will work until page is being loaded
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddSighting.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		//Building the add sighting html content
		@Override
		protected Void doInBackground(Void... arg0) {
			// Relative image names resolve against the asset base URL. The last image is wrapped
			// in a link to the project website.
			htmlContent = "<html><body style=\"color:#151515\"><div style=\"text-align:center\"><img src=\"biologist.png\" width=\"40%\" height=\"auto\"/></div><br/><br/>To add sighting of Birds follow the steps-<br/>1. Go to website <br/>2. Choose a species <br/>3. Add a photo <br/>4. Add Date <br/>5. Label your location <br/>6. Add Field notes: (up to 150 words space) <br/>7. Share your sighting <br/>8. Post sighting on website<br/><br/><br/><div style=\"text-align:center\"><a href=\"http://www.birdproject.example\"><img src=\"sighting1.png\" width=\"60%\" height=\"auto\"/></a></div></body></html>";
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);

			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		}

	}

	//To finish the activity with a slide transition
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);

	}

	/**
	 * Back returns to BListing; CLEAR_TOP reuses an existing BListing and drops the activities
	 * above it.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, BListing.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish(); 
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		pDialog.dismiss();
		super.onDestroy();
	}
}
