/*
 * Browse screen that sets up the shared drawer through BaseActivity and puts SizeFragment into the
 * frame container when the screen is first created.
 */
package com.gardalix.bird;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

/**
 * The Browse screen: SizeFragment's list of sizes, with the navigation drawer.
 */
public class BrowseAll extends BaseActivity {

	private String[] navMenuTitles;
	private TypedArray navMenuIcons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browseall);

		// Both arrays come from resources that must stay in the same order as BaseActivity's
		// SCREENS.
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		set(navMenuTitles, navMenuIcons);

		// After recreation the fragment manager restores SizeFragment itself, and replacing it
		// again would drop that restored state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame_container, new SizeFragment()).commit();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after every finish, including the one in onBackPressed, so leaving always plays the
		// same animation.
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
	}

	/**
	 * Back always opens BListing, as on the other drawer screens.
	 */
	@Override
	public void onBackPressed() {
		Intent h = new Intent(this, BListing.class);
		h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(h);
		overridePendingTransition(R.anim.left_out, R.anim.right_in);
		finish();
	}
}
