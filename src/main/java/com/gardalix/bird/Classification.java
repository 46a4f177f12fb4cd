/*
 * Builds an article page off the main thread by wrapping page() in a justified HTML body, showing
 * a progress dialog until the WebView has it. Prev and Next in the action bar open the screens
 * named by prevArticle() and nextArticle(), finishing this one, while Up and Back go to
 * AboutBirdMenu. A subclass changes the text and its place in the chain by overriding those three
 * methods alone.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * Article "Classification of Birds"; prev opens Introduction and next opens Features. Role and
 * Climate are the same screen with their own page, prev and next.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Classification extends Activity {
	/**
	 * Looked up in onCreate before the task starts, so onPostExecute always has it.
	 */
	WebView webView;
	/**
	 * Written on the worker thread in doInBackground and read on the UI thread in onPostExecute.
	 */
	String htmlContent;
	/**
	 * Created in onPreExecute and dismissed either in onPostExecute or in onDestroy.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classification);

		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_classification1);
		// Alpha 1 of 255 keeps the WebView almost transparent over the layout background.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		// execute() runs onPreExecute at once on the UI thread, so the dialog shows before the
		// page is built.
		new GetInterestingFacts().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bReturn = true;
		switch (item.getItemId()) {

		case android.R.id.home:
			// This screen is not finished here, and CLEAR_TOP removes it only when an
			// AboutBirdMenu already sits below it in the task.
			Intent backIntent = new Intent(this, AboutBirdMenu.class);
			backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backIntent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			break;

		case R.id.action_prev:
			// prevArticle() supplies the target, so a subclass such as Climate can move back to
			// Threatened without its own menu code.
			Intent myIntent1 = new Intent(this, prevArticle());
			myIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent1);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			// Finishing keeps a chain of Prev and Next taps from stacking articles; the overridden
			// finish() plays the exit animation.
			this.finish();
			break;

		case R.id.action_next:
			Intent myIntent2 = new Intent(this, nextArticle());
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
		// True for the three handled items, and whatever the superclass returns for any other
		// item.
		return bReturn;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// common_article supplies the action_prev and action_next items that onOptionsItemSelected
		// handles.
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

	/** The article's text, placed in the page's body. */
	String page() {
		// Plain HTML fragment with bold and italic tags, inserted between the body tags by
		// doInBackground.
		return "<b>Classification of Birds</b><br/><br/>"
			+"All birds belong to the class <b>Aves</b>, a group of backboned animals (vertebrates). "
			+"Scientists sort the birds of the class into smaller and smaller groups: each <b>order</b> is "
			+"divided into <b>families</b>, each family into <b>genera</b> (singular: genus), and each genus "
			+"into <b>species</b>. Birds of one species look alike and breed with each other. Around 40 orders, "
			+"about 250 families and more than 10,000 species are recognised today; the exact numbers differ "
			+"a little between authorities as new studies are made."
			+"<br/><br/>"
			+"The largest order is <b>Passeriformes</b>, the perching birds or songbirds, which holds more "
			+"than half of all bird species, among them sparrows, crows, bulbuls, mynas and sunbirds. "
			+"The other, non-passerine orders include Accipitriformes (hawks, kites and eagles), "
			+"Columbiformes (pigeons and doves), Psittaciformes (parrots), Strigiformes (owls), "
			+"Piciformes (woodpeckers and barbets) and Anseriformes (ducks and geese)."
			+"<br/><br/>"
			+"Every species has a scientific name made of two words, a system called <b>binomial "
			+"nomenclature</b>, introduced by the Swedish naturalist Carl Linnaeus in the 18th century. "
			+"The first word is the genus and starts with a capital letter, the second word names the "
			+"species and is written in small letters, and the whole name is printed in italics. "
			+"For example, the House Sparrow is <i>Passer domesticus</i>: order Passeriformes, family "
			+"Passeridae, genus <i>Passer</i>. The Black Kite is <i>Milvus migrans</i> of the family "
			+"Accipitridae. A bird may have many common names in different languages, but only one "
			+"scientific name, understood all over the world."
			+"<br/><br/>";
	}

	/**
	 * Overridden by each article in the chain; this screen moves back to Introduction and forward
	 * to Features.
	 */
	Class<?> prevArticle() {
		return Introduction.class;
	}

	Class<?> nextArticle() {
		return Features.class;
	}

	/**
	 * Only doInBackground runs off the UI thread; the dialog and the WebView are touched only in
	 * onPreExecute and onPostExecute.
	 */
	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Classification.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The inline style justifies the text of every article, since each one goes through
			// this wrapper.
			htmlContent = "<html>"
				+"<body style=\"text-align:justify\">"
					+page()
				+"</body>"
			+"</html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The asset base URL makes any relative image or link in the page resolve to the app's
			// assets folder.
			webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
			// The check covers the case where the dialog is no longer showing by the time loading
			// ends.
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
