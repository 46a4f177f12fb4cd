/*
 * Shows a help page in a WebView, built off the main thread by wrapping page() in a styled HTML
 * body while a progress dialog is shown. Up is routed through onBackPressed, so both Up and Back
 * open MoreMenu and finish this screen. The page text is the only part a subclass overrides.
 */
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
 * Tutorials page: a short how-to for the screens of this guide. Up and Back return to MoreMenu.
 * OtherLinks is the same screen with its own page.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Tutorial extends Activity {

	/**
	 * Written by doInBackground on the worker thread and loaded by onPostExecute on the UI thread.
	 */
	String html;
	WebView webView;
	/**
	 * Created in onPreExecute, then dismissed in onPostExecute or in onDestroy when the screen
	 * goes first.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Must be found before execute() below, since onPostExecute loads into it.
		webView = (WebView) findViewById(R.id.webView_tutorial);
		// Alpha 1 of 255 makes the background almost fully transparent.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		// onPreExecute runs at once on the UI thread, so the dialog shows before any text.
		new GetInterestingFacts().execute();
	}

	/** The page's text, placed in its body. */
	String page() {
		return "<b>Bird List</b><br/>"
			+"The first screen lists all the birds of this guide. Tap a bird to open it. Use the search box "
			+"in the action bar to find a bird by name, and the <b>Common Name</b> and <b>Scientific Name</b> "
			+"buttons to sort the list. Swipe in from the left edge of the screen to open the side drawer "
			+"with the other sections of the app.<br/><br/>"
			+"<b>A Bird's Screen</b><br/>"
			+"Each bird has three tabs: <b>Images</b> shows its photographs, <b>Description</b> gives its "
			+"names, size, habitat, diet, breeding and other facts, and <b>Call</b> plays its call; tap play "
			+"to listen and pause to stop. The <b>Add Sighting</b> item in the menu lets you add your "
			+"sighting of the bird to the website.<br/><br/>"
			+"<b>Browse</b><br/>"
			+"Open Browse from the side drawer to find a bird by its size compared with a familiar bird: "
			+"Sparrow, Bulbul, Pigeon, Crow or Kite. "
			+"You can also see all the birds listed by Scientific Name.<br/><br/>"
			+"<b>About Birds</b><br/>"
			+"Short articles on birds, from their classification to their conservation. Use <b>Prev</b> "
			+"and <b>Next</b> in the action bar to move from one article to the next.<br/><br/>"
			+"<b>Quiz</b><br/>"
			+"Open Quiz from the side drawer and pick one of the four quizzes to test how well you know "
			+"the birds.<br/><br/>";
	}

	/**
	 * Runs page() on a worker thread, with the dialog shown and dismissed on the UI thread around
	 * it.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Tutorial.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Sets a grey text colour and justified text for the whole page, so page() needs no
			// styling of its own.
			html = "<html><body style=\"color:#59595b;text-align:justify\">"
				+page()
				+"</body></html>";
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The asset base URL makes relative images or links in the page resolve to the app's
			// assets folder.
			webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Delegating makes Up and Back take the same path to MoreMenu.
			onBackPressed();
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
		Intent moreIntent = new Intent(Tutorial.this, MoreMenu.class);
		// CLEAR_TOP brings back an existing MoreMenu from lower in the task instead of stacking a
		// new one.
		moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(moreIntent);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		// The overridden finish() plays the exit animation once more after the one above.
		finish();
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		pDialog.dismiss();
		super.onDestroy();
	}
}
