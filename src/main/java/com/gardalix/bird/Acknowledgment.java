/*
 * Shows a fixed acknowledgment page in a web view, behind a non-cancelable progress dialog.
 * onCreate enables the action bar Up arrow, makes the web view nearly transparent and starts the
 * inner task. The task's onPreExecute shows the dialog, doInBackground fills htmlContent with a
 * constant HTML string, and onPostExecute loads that string and dismisses the dialog. Both the Up
 * arrow and the back key open MoreMenu with top-clearing flags and then finish this screen, and
 * finish adds the slide animation on every exit.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * getActionBar, used in onCreate, exists only from Honeycomb on; the annotation tells lint that
 * this class targets that level.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Acknowledgment extends Activity{
	WebView webView;
	String htmlContent;
	TextView txtpara1;
	float fontSize;
	private String[] navMenuTitles;
	private TypedArray navMenuIcons;
	/**
	 * Created in the task's onPreExecute and dismissed in onPostExecute or onDestroy, whichever
	 * runs first; because it is non-cancelable, it blocks the screen until the page is loaded.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acknowledgment);
		// The Up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView)findViewById(R.id.webView_ack);
		// Black with alpha 1 of 255, so the view is almost fully see-through and the layout's
		// background shows behind the page.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		// Runs on every creation, including after rotation, so the page is rebuilt and the dialog
		// shown again each time.
		new GetInterestingFacts().execute();
	}


	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		//To display progress dialogue box, which will work until page is being loaded
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(Acknowledgment.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		//Building the acknowledgment html content
		@Override
		protected Void doInBackground(Void... arg0) {
			// The string is written off the main thread but read only in onPostExecute, which
			// AsyncTask runs after this returns, so the write is visible there. Image sources are
			// bare file names, to be resolved against the base URL given to loadDataWithBaseURL.
			htmlContent = "<html><body style=\"color:#59595b;text-align:justify;\"><b>Sponsors</b><br/><hr/><div style=\"text-align:center\"><img src=\"alumni.jpg\" width=\"50%\" height=\"auto\"/><br/><a href=\"http://www.alumni.state.gov\" style=\"font-size: 70%;\">www.alumni.state.gov</a></div><br/>We are deeply thankful to the U.S. State Department's Bureau of Educational and Cultural Affairs (International Exchange Alumni) for funding the project through Alumni Engagement Innovation Fund (AEIF) and the team at the U.S. Embassy, New Delhi and the U.S. Consulate General, Mumbai, for providing assistance for the \"Mobile Apps 4 Climate Change\" project.<br/><br/><b>Partners</b><br/><hr/> We are immensely thankful for the support extended by Fr. Rowan and his Team at Greenline, Mumbai and Nora Fenwick, Dr.Lena Harwood and Dr. Tara Quill and their teams at WWF-India (Hyderabad, New Delhi & Kolkatta) for implementation of the citizen science programe among the schools.<br/><div style=\"width:100%;text-align:center\"><div style=\"width:44%;float:left;margin-right: 6%;text-align:center\"><img src=\"greenline.png\" style=\"width: 100%;\"/><a href=\"http://www.greenline.in\" style=\"font-size: 70%;\">www.greenline.in</a></div><div style=\"width:49%;float:left;\"><img src=\"wwf.jpg\" style=\"width: 100%;\"/><a href=\"http://www.wwfindia.org\" style=\"font-size: 70%;\">www.wwfindia.org</a></div><span style=\"padding: 0 50px;\"></span></div><br/><b>Designers & Developers</b><hr/><br/><div style=\"text-align:center\"><img src=\"lfx.png\" width=\"50%\" height=\"auto\"/></div><br/>We are thankful to the creative team of Example Studio Pvt. Ltd for giving shape to the project idea by designing and developing the mobile apps, website <a href=\"http://www.birdproject.example\">www.birdproject.example</a> and infographic videos.<br/>Website-<a href=\"http://www.examplestudio.example\">www.examplestudio.example</a><br/><br/><b>Photographers</b><hr/> Our special thanks to Dr.Milo Brandt, Ivy Calder,Owen Pell and Felix Morrow who donated pictures of the birds. Our other photographers whose pictures are used include those of  Jonah Reyes, Leo Marsh, Silas Dunmore, Hugo Ashby, Colin Vance, Dr. Ezra Holt, Ada Finch, Clara Voss, Theo Grant, Max Ellery.<br/><br/><b>Bird Calls Recordings</b><hr/> Mr. Victor Lane.<br/><br/><b>Project Team</b><br/><hr/> Kuddos to the six member project team which handled their respective duties to make this project successful. The details are given below:<br/><br/><b>Concept , Grant winner & Project Management:</b> Dr. J.Wrenfield<br/><br/><b>Content development for Mobile App:</b> Hugo Ashby, Dr. J.Wrenfield with compilation assistance from Noah Pike, Elsa Moor, Iris Dale.<br/></br/><b>Photo editor:</b> Hugo Ashby.<br/></br/><b>Content development for website:</b> Dr. J.Wrenfield<br/><br/><b>Editing and supervision:</b> Hugo Ashby & Dr. J.Wrenfield<br/><br/><b>Citizen Science Module-Urban gardaLix Challenge Development:</b> Dr. J.Wrenfield<br/><br/><b>Project Team:</b> Dr. Helen Roe, Dr. Simon Crane,Dr. Paul Kerr and Hugo Ashby for managing citizen science programmes regionally along with the partner in New Delhi, Kolkatta, Hyderabad & Mumbai. Greta Lowe for providing inputs on school programmes.</body></html>";
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The asset-folder base URL makes the relative image names in htmlContent load from
			// the app's assets, while links keep their own absolute addresses.
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		}

	}

	//To handle the home (up) button at the action bar
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// CLEAR_TOP removes any screens stacked above an existing MoreMenu instead of stacking
			// a new copy; finish then closes this screen.
			Intent i = new Intent(this, MoreMenu.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish(); 
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	//To finish the activity with a slide transition
	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so that the slide animation replaces the default exit
		// animation; the Up and back paths call finish, so the transition they already set is
		// applied again here.
		overridePendingTransition(R.anim.left_out, R.anim.right_in);

	}

	@Override
	public void onBackPressed() {
		// Back does the same as the Up arrow: it returns to MoreMenu, not to whichever screen lies
		// below in the stack.
		Intent i = new Intent(this, MoreMenu.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish(); 
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// Also called on rotation, while the task may still be running; dismissing here keeps the
		// dialog from staying attached to a destroyed window.
		pDialog.dismiss();
		super.onDestroy();
	}
}
