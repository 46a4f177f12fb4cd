/*
 * Shows one bird in three tabs like the filtered variant, but the tabs host ImagesActivity2,
 * DescriptionActivity2 and BirdCall2, and Up returns to FilteredList2. onCreate reads the bird and
 * filter extras, forwards them to every tab, and styles the indicators; onTabChanged resets their
 * backgrounds on each switch. On the Up path back to FilteredList2, filtername is always sent as
 * "name" while filtervalue is passed through.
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
 * Tells lint that the API 11 calls here are intended; no runtime version check is added.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SingleBirdActivityNewFilter2 extends TabActivity implements
		TabHost.OnTabChangeListener {

	private static final String TAG_BIRD = "bird";

	TabHost tabHost;

	/**
	 * Filled once in onCreate; each field is null when the launching Intent lacks its extra.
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
		// Read under "birdcall" but forwarded to the call tab under "birdsound".
		birdsound = in.getStringExtra("birdcall");
		blist = in.getStringExtra("blist");
		birdnameweb = in.getStringExtra("birdnameweb");

		filtername = in.getStringExtra("filtername");
		filtervalue = in.getStringExtra("filtervalue");

		tabHost = getTabHost(); // The activity TabHost
		tabHost.setOnTabChangedListener(this);

		// Create an Intent to launch an Activity for the tab
		Intent intentGallery = new Intent().setClass(this, ImagesActivity2.class);
		intentGallery.putExtra(TAG_BIRD, birdid);
		intentGallery.putExtra("slideshow", slideshow);
		intentGallery.putExtra("photographers", photographers);
		intentGallery.putExtra("blist", blist);
		intentGallery.putExtra("filtername", filtername);
		intentGallery.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specImages = tabHost.newTabSpec("Images").setIndicator("Images")
				.setContent(intentGallery);

		// Create an Intent to launch an Activity for the tab
		Intent intentDesc = new Intent().setClass(this, DescriptionActivity2.class);
		intentDesc.putExtra(TAG_BIRD, birdid);
		intentDesc.putExtra("slideshow", slideshow);
		intentDesc.putExtra("blist", blist);
		intentDesc.putExtra("filtername", filtername);
		intentDesc.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specDescription = tabHost.newTabSpec("Description").setIndicator("Description")
				.setContent(intentDesc);

		// Create an Intent to launch an Activity for the tab
		Intent intentCalls = new Intent().setClass(this, BirdCall2.class);
		intentCalls.putExtra(TAG_BIRD, birdid);
		intentCalls.putExtra("slideshow", slideshow);
		intentCalls.putExtra("birdsound", birdsound);
		intentCalls.putExtra("blist", blist);
		intentCalls.putExtra("filtername", filtername);
		intentCalls.putExtra("filtervalue", filtervalue);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specCall = tabHost.newTabSpec("Call").setIndicator("Call")
				.setContent(intentCalls);

		// The add order gives the indices Images 0, Description 1, Call 2, which setCurrentTab(0)
		// below relies on.
		tabHost.addTab(specImages);
		tabHost.addTab(specDescription);
		tabHost.addTab(specCall);
		// Draws the strip under the indicators before the styling loop runs.
		tabHost.getTabWidget().setStripEnabled(true);
		
		tabHost.setCurrentTab(0);
		
		TabWidget widget = tabHost.getTabWidget();
		// Sets each title to white and each background to tab_selector; the cast relies on each
		// string-label indicator holding a TextView with id android.R.id.title.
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
		// Resets only the backgrounds on each tab switch; the title colors from onCreate stay.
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

				Intent h = new Intent(this, FilteredList2.class);
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// filtername is fixed to "name" whatever arrived, and only filtervalue is passed
				// through. For example, SizeFragment's "Scientific Name" row opens FilteredList2
				// with "name" and "Scientific Name"; if that filtervalue arrives here, the same
				// pair goes back.
				h.putExtra("filtername", "name");
				h.putExtra("filtervalue", filtervalue);
				startActivity(h);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}

			break;
		case R.id.action_sighting:
			// birdnameweb from the launching Intent becomes part of the page address in
			// call_sighting.
			call_sighting(birdnameweb);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Confirms first. Only OK builds the address by placing birdname between a fixed query prefix
	 * and "&stype=bird" and opens it with ACTION_VIEW. For "Kite" the query ends in
	 * tname=Kite&stype=bird. Cancel only dismisses.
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.single_bird_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Each call to finish, including both Up branches, closes with the left_out/right_in
	 * transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);

	}

}
