/*
 * Shows one bird as three tabs (images, description, call), each hosting its own activity launched
 * with an Intent that carries the extras this activity received. onCreate copies those extras into
 * fields, builds the three tab intents, and then styles every tab indicator. onTabChanged
 * reapplies that styling whenever the selection changes. The blist field decides where both Up and
 * Back return: BListing when it equals "blisting", otherwise BrowseAll.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * Tells lint that the API 11 calls here, such as getActionBar, are intended; the annotation adds
 * no runtime version check.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SingleBirdActivityNew extends TabActivity implements
		TabHost.OnTabChangeListener {

	/**
	 * Extra key for the bird id, used both to read the launching Intent and to pass the id on to
	 * each tab.
	 */
	private static final String TAG_BIRD = "bird";

	TabHost tabHost;

	/**
	 * Each field is filled once in onCreate and is null when the launching Intent lacks that
	 * extra; nulls are forwarded to the tabs unchanged.
	 */
	String birdid, slideshow, photographers, birdsound, blist, birdnameweb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singlebirdnew);
		// Shows the Up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		Intent in = getIntent();
		birdid = in.getStringExtra(TAG_BIRD);
		slideshow = in.getStringExtra("slideshow");
		photographers = in.getStringExtra("photographers");
		birdsound = in.getStringExtra("birdsound");
		birdnameweb = in.getStringExtra("birdnameweb");


		// When the extra is absent, blist stays null, and the literal-first comparisons below then
		// route Up and Back to BrowseAll.
		if (in.getStringExtra("blist") != null) {

			blist = in.getStringExtra("blist");

		}

		tabHost = getTabHost(); // The activity TabHost
		tabHost.setOnTabChangedListener(this);

		// Create an Intent to launch an Activity for the tab
		Intent intentGallery = new Intent().setClass(this, ImagesActivity.class);
		// Only the gallery tab gets photographers and only the call tab gets birdsound;
		// birdnameweb stays here for the sighting option.
		intentGallery.putExtra(TAG_BIRD, birdid);
		intentGallery.putExtra("slideshow", slideshow);
		intentGallery.putExtra("photographers", photographers);
		intentGallery.putExtra("blist", blist);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specImages = tabHost.newTabSpec("Images").setIndicator("Images")
				.setContent(intentGallery);

		// Create an Intent to launch an Activity for the tab
		Intent intentDesc = new Intent().setClass(this, DescriptionActivity.class);
		intentDesc.putExtra(TAG_BIRD, birdid);
		intentDesc.putExtra("slideshow", slideshow);
		intentDesc.putExtra("blist", blist);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specDescription = tabHost.newTabSpec("Description").setIndicator("Description")
				.setContent(intentDesc);

		// Create an Intent to launch an Activity for the tab
		Intent intentCalls = new Intent().setClass(this, BirdCall.class);
		intentCalls.putExtra(TAG_BIRD, birdid);
		intentCalls.putExtra("slideshow", slideshow);
		intentCalls.putExtra("birdsound", birdsound);
		intentCalls.putExtra("blist", blist);

		// Initialize a TabSpec for each tab
		TabHost.TabSpec specCall = tabHost.newTabSpec("Call").setIndicator("Call")
				.setContent(intentCalls);

		// The add order fixes the tab indices (Images 0, Description 1, Call 2), so
		// setCurrentTab(0) opens on Images.
		tabHost.addTab(specImages);
		tabHost.addTab(specDescription);
		tabHost.addTab(specCall);
		tabHost.setCurrentTab(0);

		TabWidget widget = tabHost.getTabWidget();
		// Styles every indicator, three after the adds above: the title turns white and the
		// background becomes tab_selector. The cast relies on each string-label indicator holding
		// a TextView with id android.R.id.title.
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

		// Reapplies the same title color and background to every tab after each selection change.
		TabWidget widget = tabHost.getTabWidget();
		for (int i = 0; i < widget.getChildCount(); i++) {

			View v = widget.getChildAt(i);

			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(Color.parseColor("#ffffff"));

			v.setBackgroundResource(R.drawable.tab_selector);

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			if ("blisting".equals(blist)) {

				Intent h = new Intent(this, BListing.class);
				// With CLEAR_TOP, if BListing is already in the task, the activities above it are
				// closed.
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				// finish(), overridden below, plays the same transition again after closing.
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();

			} else {
				Intent h = new Intent(this, BrowseAll.class);
				h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(h);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
				finish();
			}

			break;

		case R.id.action_sighting:
			// birdnameweb comes from the launching Intent; call_sighting builds the page address
			// from it.
			call_sighting(birdnameweb);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Asks for confirmation first. Only OK builds an address by putting birdname between a fixed
	 * query prefix and "&stype=bird", then opens it with ACTION_VIEW so whatever app handles the
	 * link shows it. For birdname "Kite" the query ends in tname=Kite&stype=bird.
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
						// Cancel only dismisses the dialog; nothing is opened.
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
	 * Every exit through finish, from Up or Back, plays the left_out/right_in transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.left_out, R.anim.right_in);

	}

	/**
	 * Back does not simply pop this screen: like Up, it starts the list chosen by blist with
	 * CLEAR_TOP and then finishes.
	 */
	@Override
	public void onBackPressed() {

		if ("blisting".equals(blist)) {

			Intent h = new Intent(this, BListing.class);
			h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(h);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();

		} else {
			Intent h = new Intent(this, BrowseAll.class);
			h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(h);
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			finish();
		}
	}

}
