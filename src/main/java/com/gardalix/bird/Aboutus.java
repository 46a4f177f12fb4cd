/*
 * Shows a fixed about-us page in a WebView, with the HTML string assigned inside an AsyncTask
 * behind a non-cancellable progress dialog. onPreExecute shows the dialog, doInBackground assigns
 * html, and onPostExecute loads it into the WebView and dismisses the dialog. The up arrow and the
 * back key both start MoreMenu with CLEAR_TOP and finish this screen, and onDestroy dismisses the
 * dialog.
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
 * The API 11 target covers the getActionBar call in onCreate.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Aboutus extends Activity {
private String[] navMenuTitles;
private TypedArray navMenuIcons;
/**
 * Created in onPreExecute, which execute() runs synchronously from onCreate, so it is set before
 * onDestroy can run.
 */
private ProgressDialog pDialog;

/**
 * Written on the task's worker thread and read in onPostExecute on the UI thread.
 */
String html;
	WebView webView;
	TextView txtpara1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_aboutus);
	
	// Up-arrow taps arrive in onOptionsItemSelected as android.R.id.home.
	getActionBar().setDisplayHomeAsUpEnabled(true);
		
	webView = (WebView) findViewById(R.id.webView_aboutus);
	webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
	
	new GetInterestingFacts().execute();
}

private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

@Override
protected void onPreExecute() {
super.onPreExecute();
// Showing progress dialog
pDialog = new ProgressDialog(Aboutus.this);
pDialog.setMessage("Please wait...");
// Back cannot dismiss the dialog, so it stays up until the page loads or the activity is
// destroyed.
pDialog.setCancelable(false);
pDialog.show();

}

@Override
protected Void doInBackground(Void... arg0) {
	// The image src is relative, so it resolves against the asset base URL given to
	// loadDataWithBaseURL.
	html = "<html><body style=\"color:#151515;\"><div style=\"text-align:center\"><img src=\"Ladybird.jpg\" width=\"80%\" height=\"auto\"/></div><p style=\"padding:5px;text-align:justify\"> The Fernvale Advisory is a for profit social enterprise that is registered as Limited Liability Partnership Company (Reg.no.AAA 0000 dt. 31 July 2014). We primarily interface with corporate but also work with NGOs, government departments, institutions and general public on environmental issues and to drive greater social impact. We provide innovative environmental CSR solutions that we ideate, implement & evaluate with help of environmental NGO partners. We have formed an all women knowledge partners team to leverage with diverse knowledge and experience in the field of CSR and Sustainability.<br/><br/>It is headed by Dr. Jane Doe who is Fulbright Fellow and had won a global competition of U.S. State Department\u2019s Alumni Innovation Engagement Fund (AEIF) to develop three mobile apps under the project- <b>Mobile Apps 4 Climate Change</b>. The project was selected for India out of 53 winning proposals globally she along with her other five team members who are also International Exchange Fellows namely; John Roe, Dr. Alex Smith, Sam Lee, Chris Park and Dr. Pat Kim are implementing this project project across the country.<br/><br/>Website: <a href=\"http://www.fernvale.example\">www.fernvale.example</a><br/></p></body></html>";
	
	return null;
}

@Override
protected void onPostExecute(Void result) {
super.onPostExecute(result);

    // The WebView is touched only here, on the UI thread, once html has been assigned.
    webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    // Dismiss the progress dialog
	if (pDialog.isShowing())
	pDialog.dismiss();
}
}

	
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean ret = false;
    // The home id leads to MoreMenu and returns true; any other id goes to the superclass.
    switch (item.getItemId()) {
		case android.R.id.home:
			Intent moreIntent = new Intent(Aboutus.this, MoreMenu.class);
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
 * Every finish here also requests the slide transition.
 */
@Override
public void finish() {
	super.finish();
	overridePendingTransition(R.anim.left_out, R.anim.right_in );
}

 /**
  * Back leads to MoreMenu, the same as the up arrow, and does not return to the previous screen.
  */
 @Override
 public void onBackPressed() {
   Intent moreIntent = new Intent(Aboutus.this, MoreMenu.class);
   moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(moreIntent);
overridePendingTransition(R.anim.left_out, R.anim.right_in );
finish();

}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy closes the dialog window along with the activity.
		pDialog.dismiss();
		super.onDestroy();
	}
}
