package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Article "Climatic Change Impact on Birds"; prev opens Threatened and next opens Conservation.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Climate extends Activity {
	WebView webView;
	String htmlContent;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_climate);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_climate1);
		// Alpha 1 of 255 keeps the WebView almost transparent over the layout background.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		new GetInterestingFacts().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bReturn = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			Intent backIntent = new Intent(this, AboutBirdMenu.class);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			break;

		case R.id.action_prev:
			Intent myIntent1 = new Intent(this, Threatened.class);
			myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent1);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			this.finish();
			break;

		case R.id.action_next:
			Intent myIntent2 = new Intent(this, Conservation.class);
			myIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent2);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			this.finish();
			break;

		default:
			bReturn = super.onOptionsItemSelected(item);
			break;
		}
		return bReturn;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.common_article, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		Intent backIntent = new Intent(this, AboutBirdMenu.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backIntent);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}

	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Climate.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			htmlContent = "<html>"
				+"<body style=\"text-align:justify\">"
					+"<b>Climatic Change Impact on Birds</b><br/><br/>"
					+"As the earth warms, many birds are <b>shifting their ranges</b>. Studies in several "
					+"continents show species moving towards the poles and, in mountains, to higher altitudes where it "
					+"is cooler. In ranges such as the Himalayas, birds that already live near the top have little room "
					+"left to move up, and species with small ranges are most at risk."
					+"<br/><br/>"
					+"Warmer springs have also changed the <b>timing</b> of bird life. Many birds now lay eggs earlier "
					+"than a few decades ago, and many migrants arrive at their breeding grounds earlier. Not all "
					+"species keep pace, however. If the peak of insects or fruit comes earlier while a bird still "
					+"breeds or arrives at its usual time, its chicks hatch after the food has passed its best. Such a "
					+"<b>mismatch</b> with the food supply can lower breeding success and has been linked to declines "
					+"in some populations."
					+"<br/><br/>"
					+"Rising sea levels and stronger storms threaten coastal mudflats, mangroves and beaches used by "
					+"shorebirds, seabirds and wintering migrants, and changes in rainfall can dry up the wetlands "
					+"where water birds feed and nest. In India, where the breeding of many birds follows the monsoon, "
					+"a late or failed monsoon can affect their nesting. Regular records of when and where birds are "
					+"seen, made by bird watchers and students, help scientists to follow these changes over the years."
					+"<br/><br/>"
				+"</body>"
			+"</html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		pDialog.dismiss();
		super.onDestroy();
	}
}
