/*
 * Shows one bird in the same three tabs, but also carries a list filter. The filtername and
 * filtervalue extras are forwarded to every tab. When Up is pressed and blist is not "blisting",
 * the same pair is handed to FilteredList so that list reopens with the filter that led here. The
 * call tab's sound reaches this activity under the key "birdcall" and is passed on under
 * "birdsound".
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Tells lint that the API 11 calls here, such as getActionBar, are intended; no runtime version
 * check is added.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SingleBirdActivityNewFilter extends TabActivity implements
		TabHost.OnTabChangeListener {

	private static final String TAG_BIRD = "bird";

	TabHost tabHost;

	/**
	 * Filled once in onCreate from the launching Intent; each field is null when its extra was not
	 * sent.
	 */
	String birdid, slideshow, photographers, birdsound, blist, filtername,
			filtervalue, birdnameweb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlebirdnew);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		Intent in = getIntent();
		birdid = in.getStringExtra(TAG_BIRD);
		slideshow = in.getStringExtra("slideshow");
		photographers = in.getStringExtra("photographers");
		// The incoming key is "birdcall" while the call tab reads "birdsound", so callers must
		// send the sound under "birdcall" for it to reach that tab.
		birdsound = in.getStringExtra("birdcall");
		blist = in.getStringExtra("blist");
		birdnameweb = in.getStringExtra("birdnameweb");
		filtername = in.getStringExtra("filtername");
		filtervalue = in.getStringExtra("filtervalue");

		tabHost = getTabHost(); // The activity TabHost
		tabHost.setOnTabChangedListener(this);

		// Create an Intent to launch an Activity for the tab
		Intent intentGallery = new Intent().setClass(this, ImagesActivity.class);
		intentGallery.putExtra(TAG_BIRD, birdid);
		intentGallery.putExtra("slideshow", slideshow);
		intentGallery.putExtra("photographers", photographers);
		intentGallery.putExtra("blist", blist);
		// The filter pair goes to every tab, so each tab activity can reach the filter context
		// too.
		intentGallery.putExtra("filtername", filtername);
		intentGallery.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specImages = tabHost.newTabSpec("Images").setIndicator("Images")
				.setContent(intentGallery);

		// Create an Intent to launch an Activity for the tab
		Intent intentDesc = new Intent().setClass(this, DescriptionActivity.class);
		intentDesc.putExtra(TAG_BIRD, birdid);
		intentDesc.putExtra("slideshow", slideshow);
		intentDesc.putExtra("blist", blist);
		intentDesc.putExtra("filtername", filtername);
		intentDesc.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specDescription = tabHost.newTabSpec("Description").setIndicator("Description")
				.setContent(intentDesc);

		// Create an Intent to launch an Activity for the tab
		Intent intentCalls = new Intent().setClass(this, BirdCall.class);
		intentCalls.putExtra(TAG_BIRD, birdid);
		intentCalls.putExtra("slideshow", slideshow);
		intentCalls.putExtra("birdsound", birdsound);
		intentCalls.putExtra("blist", blist);
		intentCalls.putExtra("filtername", filtername);
		intentCalls.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specCall = tabHost.newTabSpec("Call").setIndicator("Call")
				.setContent(intentCalls);

		// The add order fixes the indices (Images 0, Description 1, Call 2), so setCurrentTab(0)
		// below opens on Images.
		tabHost.addTab(specImages);
		tabHost.addTab(specDescription);
		tabHost.addTab(specCall);

		// Draws the strip under the tab indicators; it is set before the styling loop runs.
		tabHost.getTabWidget().setStripEnabled(true);
		
		tabHost.setCurrentTab(0);
		
		TabWidget widget = tabHost.getTabWidget();
		// Sets each indicator title to white and its background to tab_selector; the cast relies
		// on each string-label indicator holding a TextView with id android.R.id.title.
		for (int i = 0; i < widget.getChildCount(); i++) {

			View v = widget.getChildAt(i);

			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(Color.parseColor("#ffffff"));

			v.setBackgroundResource(R.drawable.tab_selector);

		}
		
		
	}

	@Override
	public void onTabChanged(String tabId) {
		// Unlike onCreate, this resets only the backgrounds; the title colors set at creation are
		// left as they are.
		TabWidget widget = tabHost.getTabWidget();
		for (int i = 0; i < widget.getChildCount(); i++) {
			View v = widget.getChildAt(i);
			v.setBackgroundResource(R.drawable.tab_selector);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			Log.e("back", ">>>>>>>");
			if (blist.equals("blisting")) {

				Intent h = new Intent(this, BListing.class);
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();

			} else {

				// Returns to FilteredList with the pair that opened this screen. For example,
				// filtername "sizetype" and filtervalue "Crow" go back unchanged, so the Crow size
				// list is rebuilt.
				Intent h = new Intent(this, FilteredList.class);
				// CLEAR_TOP closes the activities above FilteredList if it is already in the task.
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				h.putExtra("filtername", filtername);
				h.putExtra("filtervalue", filtervalue);
				startActivity(h);
				// finish(), overridden below, repeats this transition after closing.
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}

			break;
		case R.id.action_sighting:
			// birdnameweb comes from the launching Intent and becomes part of the page address in
			// call_sighting.
			call_sighting(birdnameweb);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.single_bird_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Confirms first. Only OK builds an address with birdname placed between a fixed query prefix
	 * and "&stype=bird", and opens it with ACTION_VIEW. For "Kite" the query ends in
	 * tname=Kite&stype=bird. Cancel just dismisses the dialog.
	 */
	public void call_sighting(String birdname) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle(Html
				.fromHtml("<font color='#89451e'>Add sighting to website?</font>"));

		alert.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						String url = "http://www.sightings-portal.example/birdsight.php?tname="
								+ birdname + "&stype=bird";
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);

					}
				});

		alert.setNegativeButton("CANCEL",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});
		alert.show();

	}
	
	/**
	 * Every close through finish, including both branches of the Up handler, ends with the
	 * left_out/right_in transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);

	}

}
