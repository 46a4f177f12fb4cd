/*
 * Robolectric tests drive the launcher bird list screen end to end. Each test launches the screen
 * through helpers that wait for its background load to attach an adapter. It then works the radio
 * buttons, search view, navigation drawer or back key, and compares the adapter's bird names with
 * one of two expected orders. Helpers poll the main looper rather than block, so any step that
 * changes the list asynchronously must be followed by until or query before its result is read.
 * The helpers keep no state; only the two constant name lists are shared between tests.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BirdListTest {

	/**
	 * The ten common names in the order expected with the common-name sort, which is also the
	 * order shown right after launch.
	 */
	static final List<String> BY_COMMON = Arrays.asList("Asian Koel", "Black Kite", "Common Myna",
			"House Crow", "House Sparrow", "Indian Peafowl", "Purple Sunbird", "Red-vented Bulbul",
			"Rock Pigeon", "Rose-ringed Parakeet");
	/**
	 * The same ten birds in the order expected once the scientific-name radio button is chosen,
	 * compared as an ordered list of common names.
	 */
	static final List<String> BY_SCIENTIFIC = Arrays.asList("Common Myna", "Purple Sunbird",
			"Rock Pigeon", "House Crow", "Asian Koel", "Black Kite", "House Sparrow", "Indian Peafowl",
			"Rose-ringed Parakeet", "Red-vented Bulbul");

	/**
	 * Checks the condition, then idles the main looper and sleeps 10 ms, for at most 300 rounds
	 * (about three seconds of real time), so results posted back from a background load can land.
	 * It never fails on timeout; the caller's next assertion does. The final idle also runs when
	 * the condition was true at once.
	 */
	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Advances the main looper in 100 steps of 16 ms, about 1.6 s of simulated time, calling
	 * computeScroll after each so the drawer's open or close animation is stepped to its end
	 * before the open state is read.
	 */
	static boolean drawerOpenAfterSettle(BListing a) {
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			a.mDrawerLayout.computeScroll();
		}
		ShadowLooper.idleMainLooper();
		return a.mDrawerLayout.isDrawerOpen(a.mDrawerList);
	}

	/**
	 * Starts whatever the package manager reports as the launcher, which must be BListing, and
	 * waits until the list view has an adapter, the sign that the bird load has finished.
	 */
	static BListing launch() throws InterruptedException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gardalix.bird");
		assertEquals(BListing.class.getName(), launch.getComponent().getClassName());
		BListing a = Robolectric.buildActivity(BListing.class, launch).setup().get();
		until(() -> a.lv.getAdapter() != null);
		return a;
	}

	static List<String> names(BListing a) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < a.adapter.getCount(); i++) out.add(((Bird) a.adapter.getItem(i)).getC_name());
		return out;
	}

	/**
	 * Fetches the search box as the action view of the options menu's search item.
	 */
	static SearchView search(BListing a) {
		return (SearchView) shadowOf(a).getOptionsMenu().findItem(R.id.action_search).getActionView();
	}

	/**
	 * Types the text without submitting, then waits until exactly expected rows remain; filtering
	 * finishes asynchronously, so names read before this wait could still show the old list.
	 */
	static void query(BListing a, String text, int expected) throws InterruptedException {
		search(a).setQuery(text, false);
		until(() -> a.adapter.getCount() == expected);
	}

	@Test
	public void launcherListsEveryBirdWithIconAndNamesSortedByCommonName() throws Exception {
		BListing a = launch();
		assertEquals(BY_COMMON, names(a));
		// Each of the ten rows is built fresh from the adapter and must show a non-zero flag, an
		// icon drawable and both names of its bird, with a non-empty scientific name.
		for (int i = 0; i < 10; i++) {
			View row = a.adapter.getView(i, null, a.lv);
			Bird b = (Bird) a.adapter.getItem(i);
			assertNotEquals(0, b.getFlag());
			assertNotNull(((ImageView) row.findViewById(R.id.bimg)).getDrawable());
			assertEquals(b.getC_name(), ((TextView) row.findViewById(R.id.commname)).getText().toString());
			assertEquals(b.getS_name(), ((TextView) row.findViewById(R.id.sciname)).getText().toString());
			assertFalse(b.getS_name().isEmpty());
		}
		// The drawer is expected open right after launch; the home-button steps of the drawer test
		// start from that state.
		assertTrue(a.mDrawerLayout.isDrawerOpen(a.mDrawerList));
		// The tracker must exist, and repeated requests must return the same instance.
		AnalyticsiBirds app = (AnalyticsiBirds) a.getApplication();
		assertNotNull(app.getTracker(AnalyticsiBirds.TrackerName.APP_TRACKER));
		assertSame(app.getTracker(AnalyticsiBirds.TrackerName.APP_TRACKER),
				app.getTracker(AnalyticsiBirds.TrackerName.APP_TRACKER));
	}

	@Test
	public void radioButtonsSortByScientificAndCommonName() throws Exception {
		BListing a = launch();
		// The sort changes at once on click, so the names are read with no wait.
		a.findViewById(R.id.radioGroupButton1).performClick();
		assertEquals(BY_SCIENTIFIC, names(a));
		a.findViewById(R.id.radioGroupButton0).performClick();
		assertEquals(BY_COMMON, names(a));
	}

	@Test
	public void searchNarrowsByEitherNameAndClearingRestoresAll() throws Exception {
		BListing a = launch();
		// The queries show that search matches common names (crow) and scientific names (milvus),
		// that a query with no match empties the list, and that an empty query brings back all ten
		// in common-name order.
		query(a, "crow", 1);
		assertEquals(Arrays.asList("House Crow"), names(a));
		query(a, "milvus", 1);
		assertEquals(Arrays.asList("Black Kite"), names(a));
		query(a, "zzzz", 0);
		assertEquals(0, a.lv.getAdapter().getCount());
		query(a, "", 10);
		assertEquals(BY_COMMON, names(a));
		// Submitting must filter the same way as typing and must not start any activity, as the
		// final null check confirms.
		search(a).setQuery("kite", true);
		until(() -> a.adapter.getCount() == 1);
		assertEquals(Arrays.asList("Black Kite"), names(a));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void searchAfterScientificSortMatchesBothNamesInThatOrder() throws Exception {
		BListing a = launch();
		a.findViewById(R.id.radioGroupButton1).performClick();
		// With the scientific sort active, PA matches four birds across either name regardless of
		// case, and they stay in scientific-name order.
		query(a, "PA", 4);
		assertEquals(Arrays.asList("Asian Koel", "House Sparrow", "Indian Peafowl", "Rose-ringed Parakeet"),
				names(a));
		query(a, "", 10);
		assertEquals(BY_SCIENTIFIC, names(a));
		// Filtering again and then switching to the common-name sort checks that a sort chosen
		// while filtered still applies to the full list once the query is cleared.
		query(a, "PA", 4);
		a.findViewById(R.id.radioGroupButton0).performClick();
		query(a, "", 10);
		assertEquals(BY_COMMON, names(a));
	}

	@Test
	public void rotationKeepsTheChosenSort() throws Exception {
		// Built through the controller instead of launch() so that recreate() can simulate a
		// configuration change.
		ActivityController<BListing> c = Robolectric.buildActivity(BListing.class).setup();
		until(() -> c.get().lv.getAdapter() != null);
		c.get().findViewById(R.id.radioGroupButton1).performClick();
		// After recreate(), c.get() returns the new instance, whose own load must bring back the
		// scientific sort.
		c.recreate();
		until(() -> c.get().lv.getAdapter() != null);
		assertEquals(BY_SCIENTIFIC, names(c.get()));
	}

	@Test
	public void rotationWhileLoadingClosesTheDialogAndDropsTheOldLoad() throws Exception {
		// Background tasks are collected here instead of run, so the first load is still pending
		// when the activity is recreated.
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		ActivityController<BListing> c = Robolectric.buildActivity(BListing.class).setup();
		BListing old = c.get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		c.recreate();
		assertFalse(loading.isShowing());
		// The held tasks run only after recreation, so the old activity's load completes after it
		// is gone; reading the size on each pass also runs any task added while the list is
		// drained.
		for (int i = 0; i < held.size(); i++) held.get(i).run();
		until(() -> c.get().lv.getAdapter() != null);
		// The old activity must not get the stale result, and the new one must end with the full
		// list and no loading dialog showing.
		assertNull(old.adapter);
		assertEquals(BY_COMMON, names(c.get()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void drawerRowsOpenTheirScreensAndHomeTogglesDrawer() throws Exception {
		Class<?>[] screens = { BListing.class, BrowseAll.class, AboutBirdMenu.class, FunMenu.class,
				AddSighting.class, AboutGuide.class, MoreMenu.class };
		// Each drawer row is tried on a fresh launch, since a click starts another screen: row i
		// must close the drawer and start screens[i], and that screen must set up without
		// finishing.
		for (int i = 0; i < screens.length; i++) {
			BListing a = launch();
			ListView drawer = a.mDrawerList;
			assertEquals(7, drawer.getAdapter().getCount());
			// The position is passed as the row id too.
			drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
			assertFalse(drawerOpenAfterSettle(a));
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertFalse(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next)
					.setup().get().isFinishing());
		}
		BListing a = launch();
		// Home is handled and toggles the drawer: the first press closes the drawer that starts
		// open, the second opens it again.
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertFalse(drawerOpenAfterSettle(a));
		a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(drawerOpenAfterSettle(a));
		assertTrue(shadowOf(a).clickMenuItem(R.id.action_sighting));
		assertEquals(AddSighting.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeExitCancelKeepsOkFinishes() throws Exception {
		BListing a = launch();
		// Back opens a confirmation instead of leaving: the negative button dismisses it and keeps
		// the activity, the positive one finishes it.
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Exit?", shadowOf(d).getTitle().toString());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}
}
