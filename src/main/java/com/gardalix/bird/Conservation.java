/*
 * Shows a fixed text page about bird conservation in a WebView and links it to neighbouring
 * screens. onCreate sets up the view and starts an AsyncTask. The task's onPreExecute shows a
 * blocking progress dialog, its background step only builds an HTML string into htmlContent, and
 * its onPostExecute loads that string into the WebView and closes the dialog. The previous menu
 * item, the up button and the back key each start another activity with clear-top and new-task
 * flags and then finish this one. The overridden finish() applies the slide animation on every
 * exit.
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
import android.view.MenuItem;
import android.webkit.WebView;

/**
 * getActionBar() in onCreate needs API level 11 (Honeycomb), and this annotation declares that
 * level for lint.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Conservation extends Activity {

	WebView webView;
	/**
	 * Written on the AsyncTask's worker thread and read in onPostExecute on the UI thread;
	 * AsyncTask orders the two steps, so no locking is used.
	 */
	String htmlContent;
	/**
	 * Set inside execute() in onCreate, because AsyncTask runs onPreExecute synchronously on the
	 * calling thread, so it is non-null by the time onDestroy dismisses it.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conservation);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		webView = (WebView) findViewById(R.id.webView_conservation1);
		// An alpha of 1 out of 255 makes the WebView almost fully transparent, so the layout's
		// background shows through the page.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		new GetInterestingFacts().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the two handled items; other ids go to the framework, which decides the
		// return value.
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.action_prev:
			Intent intent = new Intent(Conservation.this, Climate.class);
			// CLEAR_TOP removes activities above an existing instance of the target, and the
			// finish() call below removes this screen too, so repeated navigation does not pile up
			// copies.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			break;
		case android.R.id.home:
			Intent h = new Intent(Conservation.this, AboutBirdMenu.class);
			h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(h);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common_menu_last, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Overrides every exit path, including the menu handlers and onBackPressed, so the same slide
	 * animation plays however the screen closes.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	@Override
	public void onBackPressed() {
		Intent h = new Intent(Conservation.this, AboutBirdMenu.class);
		h.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(h);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}

	private class GetInterestingFacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Showing progress dialog
			pDialog = new ProgressDialog(Conservation.this);
			pDialog.setMessage("Please wait...");
			// Not cancelable, so the user cannot dismiss it with the back key while the page is
			// being prepared.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// The page is a fixed string and no I/O happens here, so the background step finishes
			// almost at once.
			htmlContent = "<html><head><style>"+"#bird li{background-image: url(bullet.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}"+"#nest li{background-image: url(bullet2.png);background-repeat: no-repeat;background-position: 0px 0px;padding-left: 28px;}"+"</style></head><body style=\"text-align:justify\">"

			+ "Bird conservation is a field in the science of conservation biology related to threatened birds. Humans have had a profound effect on many bird species. Every effort should be made to ensure that we do not lose any species from Indian avifauna."

			+ "Scientists and conservation professionals have developed a number of techniques to protect bird species. These techniques have had varying levels of success."

			+ "<br/><br/><b>Preservation Of  Habitat Or Habitat Protection</b>: " +

			"This in India is carried out by having Ramsar Sites and Important Bird Areas (IBAs). Ramsar sites are wetlands of international importance, recognised globally due to the Ramsar Convention, which is an international treaty for the conservation and wise use of wetlands. Wetlands are among the most diverse and productive ecosystems. They provide essential services and supply all our fresh water. However they continue to be degraded and converted to other uses."+

			"<br/><br/>The Convention uses a broad definition of wetlands. It includes all lakes and rivers, underground aquifers, swamps and marshes, wet grasslands, peatlands, oases, estuaries, deltas and tidal flats, mangroves and other coastal areas, coral reefs, and all human-made sites such as fish ponds, rice paddies, reservoirs and salt pans. There are 26 sites in India."+

			"<br/><br/>IBA is an area recognized as being globally important\u00a0habitat\u00a0for the conservation of\u00a0birds\u00a0populations. Currently there are about 10,000 IBAs worldwide. The program was developed and sites are identified by\u00a0BirdLife International. These sites are small enough to be entirely conserved and differ in their character, habitat or ornithological importance from the surrounding habitat. In India it is managed by BNHS who has identified  465 such sites."

			+ "<br/><br/>Captive breeding, or ex-situ conservation, has been used in a number of instances to save species from extinction. The principal is to create a viable population of a species in either zoos or breeding facilities, for later reintroduction back into to the wild. As such a captive population can either serve as an insurance against the species going extinct in the wild or as a last-ditch effort in situations where conservation in the wild is impossible. Captive breeding has been used to save several species from extinction, the most famous example being Vultures. Reintroductions of captive bred populations can occur to replenish wild populations of an endangered species, to create new populations or to restore a species after it has become extinct in the wild." +

			"<br/><br/><b>Campaign and Education</b>: " +

			"Besides research, education plays important role in conservation of a species. Conservation of house sparrows was done by observing March 20 as world sparrow day when activities like nest box distribution, educating children, putting up exhibits have helped to a certain extent. The Amur Falcon campaign which stopped large scale massacre in Nagaland was only possible due to people\u2019s participation from all sector."+

			"<br/><br/></body></html>";

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The asset base URL lets relative references in the page, such as the bullet image
			// URLs in the style block, resolve against the app's assets folder; without a base
			// they would have nothing to resolve against.
			webView.loadDataWithBaseURL("file:///android_asset/",htmlContent, "text/html", "utf-8", null);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	//To close the loading dialog when this screen goes before loading ends, as on rotation
	@Override
	protected void onDestroy() {
		// dismiss() on a dialog that onPostExecute has already closed has no visible effect, so no
		// isShowing check is needed here.
		pDialog.dismiss();
		super.onDestroy();
	}
}
