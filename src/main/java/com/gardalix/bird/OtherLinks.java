package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Other Apps page: points to the other guides of the series on the website. Up and Back return to
 * MoreMenu.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OtherLinks extends Activity {

	String html;
	WebView webView;
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otherlinks);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		webView = (WebView) findViewById(R.id.webView_otherlinks);
		// Alpha 1 of 255 makes the background almost fully transparent.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		new GetInterestingFacts().execute();
	}

	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(OtherLinks.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			html = "<html><body style=\"color:#59595b;text-align:justify\">"
				+"<b>Other Apps</b><br/><br/>"
				+"This bird guide is one of the <b>gardaLix Guides</b>, a series of nature guides for your phone "
				+"made to help students, teachers and nature lovers learn about the plants and animals around them."
				+"<br/><br/>"
				+"To see the other guides of the series, visit our website:<br/>"
				+"<a href=\"http://www.gardalix.example\">http://www.gardalix.example</a><br/><br/>"
				+"</body></html>";
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Intent moreIntent = new Intent(OtherLinks.this, MoreMenu.class);
			moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(moreIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		Intent moreIntent = new Intent(OtherLinks.this, MoreMenu.class);
		moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(moreIntent);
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
