/*
 * Drawer screens extend this activity, set their layout, then pass the drawer titles and icons to
 * set(), which wires the list's rows, its clicks and the action bar's home button. The drawer
 * fields stay null until set() runs, and onOptionsItemSelected relies on them for the home case. A
 * drawer row's position chooses the screen from SCREENS, and the action bar can also open
 * AddSighting directly.
 */
package com.gardalix.bird;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Base of the top screens: the navigation drawer that each screen's layout holds, filled by set().
 * The action bar's home button toggles the drawer.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BaseActivity extends FragmentActivity {

	/**
	 * Found by id in set(), so the screen's layout must hold drawer_layout and list_slidermenu
	 * before set() is called.
	 */
	protected DrawerLayout mDrawerLayout;
	protected ListView mDrawerList;

	/** Screens opened by the drawer rows, in the order of nav_drawer_items. */
	private static final Class<?>[] SCREENS = { BListing.class, BrowseAll.class,
			AboutBirdMenu.class, FunMenu.class, AddSighting.class, AboutGuide.class,
			MoreMenu.class };

	/**
	 * titles and icons are parallel: row n shows titles[n] with the resource at index n of icons.
	 */
	public void set(final String[] titles, final TypedArray icons) {
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);

		mDrawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, titles) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated on each call and convertView is not reused.
				View row = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
				((TextView) row.findViewById(R.id.drawer_title)).setText(titles[position]);
				((ImageView) row.findViewById(R.id.drawer_icon)).setImageResource(icons.getResourceId(position, -1));
				return row;
			}
		});
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The drawer is closed first, so it is shut when the user comes back to this
				// screen.
				mDrawerLayout.closeDrawer(mDrawerList);
				// The row position indexes SCREENS directly, so the titles must not list more rows
				// than SCREENS has entries; for example, row 2 opens AboutBirdMenu.
				Intent in = new Intent(BaseActivity.this, SCREENS[position]);
				// CLEAR_TOP brings an existing instance of the target screen to the front and
				// removes the activities above it in the task.
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				overridePendingTransition(R.anim.left_out, R.anim.right_in);
			}
		});

		// With home-as-up on, a tap on the app icon arrives as android.R.id.home in
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
			return true;
		// Unlike the drawer rows, AddSighting opens with no flags, so this screen stays beneath
		// it.
		case R.id.action_sighting:
			startActivity(new Intent(this, AddSighting.class));
			overridePendingTransition(R.anim.left_out, R.anim.right_in);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
