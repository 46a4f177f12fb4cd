/*
 * Shows a fixed description page in a WebView, loaded through an AsyncTask that displays a
 * blocking progress dialog while it runs. onPreExecute creates and shows the dialog on the UI
 * thread, doInBackground assigns the HTML strings on a worker thread, and onPostExecute loads
 * htmlFull and dismisses the dialog. The action bar's up arrow and the back key both lead to
 * MoreMenu with CLEAR_TOP and close this screen. onDestroy dismisses the same dialog, which
 * pDialog shares between the task and the activity.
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
 * getActionBar requires API level 11, which is what this annotation declares for the class.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AboutNaturewatch extends Activity {

	/**
	 * These strings are written on the worker thread in doInBackground and read in onPostExecute;
	 * AsyncTask makes the background writes visible to onPostExecute.
	 */
	String htmlFull, htmlShort;

	WebView webView, webView0;
	TextView txtpara1;
	
    private TypedArray navMenuIcons;	
	private String[] navMenuTitles;
	
	/**
	 * Set in onPreExecute and read both by onPostExecute and by onDestroy.
	 */
	private ProgressDialog pDialog;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_aboutnaturewatch);
	
	// The up arrow makes taps on the home icon reach onOptionsItemSelected as android.R.id.home.
	getActionBar().setDisplayHomeAsUpEnabled(true);
		
	webView = (WebView) findViewById(R.id.webView_aboutnaturewatch);
	webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
	
	// execute() calls onPreExecute on this thread before it returns, so pDialog is already
	// assigned by the end of onCreate.
	new GetInterestingFacts().execute();	
}

private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

@Override
protected void onPreExecute() {
super.onPreExecute();
// Showing progress dialog
pDialog = new ProgressDialog(AboutNaturewatch.this);
pDialog.setMessage("Please wait...");
// With cancelling turned off, the back key cannot close the dialog; it goes away only in
// onPostExecute or onDestroy.
pDialog.setCancelable(false);
pDialog.show();

}

@Override
protected Void doInBackground(Void... arg0) {
    // Only htmlFull reaches the WebView. The relative logo2.png reference resolves against the
    // asset base URL passed in onPostExecute.
    htmlFull = "<html><body style=\"color:#59595b;text-align:center\"><b>About Naturewatch Citizen Science Programme </b><br/></br><div style=\"text-align:center\"><img src=\"logo2.png\" width=\"60%\" height=\"auto\"/></div><br/><p style=\"padding:5px;text-align:justify\">The project is about development of mobile apps which could be used for climate change studies in urban ecosystems. Also an effective medium for students who prefer to learn through gadgets, thus mobile apps on indicator species are developed for use of urban schools in 4 metros (Mumbai, New Delhi, Hyderabad and Kolkatta). The mobile apps will be used in a citizen science programme that will be launched among schools of all four cities. It is expected the teachers download this free app and help students to collect data on climate impact on birds, butterflies and trees. The project will reach out to 40 schools wherein it will develop 3000 student citizen scientists. A master database on sightings of urban biodiversity along with inputs on occurrence and population of bird/butterfly species and budburst and flowering/fruit cycle among trees will be available online for climate change scientists across the country for their works. The work will be shared on UNEP's Climate Change site.<br/></p></body></html>";	
	
	htmlShort = "<html><body style=\"color:#59595b;\"><p style=\"padding:5px;text-align:justify\">The project is about development of mobile apps which could be used for climate change studies in urban ecosystems. Also an effective medium for students who prefer to learn through gadgets, thus mobile apps on indicator species are developed for use of urban schools in 4 metros (Mumbai, New Delhi, Hyderabad and Kolkatta). The mobile apps will be used in a citizen science programme that will be launched among schools of all four cities. It is expected the teachers download this free app and help students to collect data on climate impact on birds, butterflies and trees. The project will reach out to 40 schools wherein it will develop 750 student citizen scientists. A master database on sightings of urban biodiversity along with inputs on occurrence and population of bird/butterfly species and budburst and flowering/fruit cycle among trees will be available online for climate change scientists across the country for their works. The work will be shared on UNEP's Climate Change site.<br/></p></body></html>";	
	
		return null;
	}

@Override
protected void onPostExecute(Void result) {
super.onPostExecute(result);

    webView.loadDataWithBaseURL("file:///android_asset/", htmlFull, "text/html", "utf-8", null);
    // Dismiss the progress dialog
	if (pDialog.isShowing())
	pDialog.dismiss();
}
}
	
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean ret = false;
    // Only the home item is handled here; every other id goes to the superclass, and its result is
    // returned.
    switch (item.getItemId()) {
		case android.R.id.home:
			Intent moreIntent = new Intent(AboutNaturewatch.this, MoreMenu.class);
            moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(moreIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in );
			finish();	
            ret = true;
            break;
        default:
            ret = super.onOptionsItemSelected(item);
            break;
    }

    return ret;
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
}

/**
 * Adds the slide transition to every finish, including the ones in onOptionsItemSelected and
 * onBackPressed.
 */
@Override
public void finish() {
	super.finish();
	overridePendingTransition(R.anim.left_out, R.anim.right_in );
}

 /**
  * Back behaves the same as the up arrow: it starts MoreMenu with CLEAR_TOP and closes this
  * screen.
  */
 @Override
 public void onBackPressed() {
   Intent moreIntent = new Intent(AboutNaturewatch.this, MoreMenu.class);
   moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(moreIntent);
   overridePendingTransition(R.anim.left_out, R.anim.right_in );
   finish();
}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so its window is not left attached to an
		// activity that is being destroyed.
		pDialog.dismiss();
		super.onDestroy();
	}
}
