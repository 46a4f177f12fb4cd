/*
 * Robolectric tests that drive the About Birds section from the drawer: each menu row must open
 * its article, each article must finish loading its page, Prev and Next must walk the chain in
 * ARTICLES order, and Up and Back must return to the menu. Static helpers build screens, run the
 * main looper so the loading tasks finish, and pop the next started intent to check its target
 * class. The tests share no state, since each one builds fresh activities.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric runs the activities on the JVM, with shadows that record started intents and loaded
 * WebView data.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutBirdsTest {

	/**
	 * The order must match both AboutBirdMenu's rows and the Prev/Next chain, as the tests index
	 * both by position.
	 */
	private static final Class<?>[] ARTICLES = { Know.class, Introduction.class, Classification.class,
			Features.class, Breeding.class, Migration.class, Findwhere.class, Birding.class, Role.class,
			Threatened.class, Climate.class, Conservation.class };

	/**
	 * Each call pops one recorded intent, so two checks on one activity see two separate starts.
	 */
	static Intent started(Activity a, Class<?> expected) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull(a.getClass().getSimpleName() + " started nothing", i);
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	@SuppressWarnings("unchecked")
	static Activity start(Intent i) throws Exception {
		Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
		Activity a = Robolectric.buildActivity(c, i).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * A fresh BListing is built each time; row 2 maps to AboutBirdMenu through BaseActivity's
	 * SCREENS.
	 */
	static Intent drawer(int row, Class<?> expected) {
		BListing b = Robolectric.buildActivity(BListing.class).setup().get();
		ShadowLooper.idleMainLooper();
		b.mDrawerList.performItemClick(null, row, row);
		return started(b, expected);
	}

	/**
	 * Also checks that the latest dialog, the article's loading dialog, was dismissed once loading
	 * ended.
	 */
	static String html(Activity a) {
		WebView w = find(a.getWindow().getDecorView());
		assertNotNull(w);
		assertFalse("progress dialog left showing", ShadowDialog.getLatestDialog().isShowing());
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Depth-first search of the view tree; returns the first WebView found, or null if there is
	 * none.
	 */
	private static WebView find(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = find(((ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		return null;
	}

	/** Clicks each row of the menu's list, which has an icon, and checks the screen it starts. */
	static Intent[] rowIntents(Activity m, int listId, Class<?>[] expected) {
		ListView lv = (ListView) m.findViewById(listId);
		// The row count must equal the number of expected screens, so rows added or removed fail
		// here first.
		assertEquals(expected.length, lv.getAdapter().getCount());
		Intent[] out = new Intent[expected.length];
		for (int i = 0; i < expected.length; i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			assertNotNull(((ImageView) row.findViewById(R.id.imgicon)).getDrawable());
			lv.performItemClick(row, i, i);
			// Each row finishes the menu; the shadowed activity still takes the next click, so one
			// menu serves every row.
			assertTrue(m.isFinishing());
			out[i] = started(m, expected[i]);
		}
		return out;
	}

	private Intent[] articleIntents(Intent menuIntent) {
		return rowIntents(Robolectric.buildActivity(AboutBirdMenu.class, menuIntent).setup().get(),
				R.id.aboutbirdmenulist, ARTICLES);
	}

	@Test
	public void menuListsTwelveTopicsWithIconsAndEachRowOpensItsArticle() throws Exception {
		Intent[] articles = articleIntents(drawer(2, AboutBirdMenu.class));
		for (int i = 0; i < 12; i++) {
			// A page counts as loaded when it has more than 100 characters and its closing html
			// tag.
			String page = html(start(articles[i]));
			assertTrue(ARTICLES[i].getSimpleName(), page.length() > 100 && page.contains("</html>"));
		}
	}

	@Test
	public void nextWalksTheChainToConservationAndPrevWalksItBack() throws Exception {
		Activity a = start(articleIntents(drawer(2, AboutBirdMenu.class))[0]);
		for (int i = 0; i < 12; i++) {
			assertEquals(ARTICLES[i], a.getClass());
			Menu menu = shadowOf(a).getOptionsMenu();
			// Prev is expected on every article but the first and Next on every article but the
			// last; for example, at i = 0 (Know) there is no Prev item.
			assertEquals(i > 0, menu.findItem(R.id.action_prev) != null);
			assertEquals(i < 11, menu.findItem(R.id.action_next) != null);
			// At i = 11, Conservation, there is no Next item to click, so the forward walk stops.
			if (i == 11) break;
			assertTrue(shadowOf(a).clickMenuItem(R.id.action_next));
			assertTrue(a.isFinishing());
			a = start(started(a, ARTICLES[i + 1]));
		}
		// Walks back from Conservation, so after eleven steps the screen is Know again.
		for (int i = 11; i > 0; i--) {
			assertTrue(shadowOf(a).clickMenuItem(R.id.action_prev));
			assertTrue(a.isFinishing());
			a = start(started(a, ARTICLES[i - 1]));
		}
		assertNull(shadowOf(a).getOptionsMenu().findItem(R.id.action_prev));
	}

	@Test
	public void upAndBackOnEveryArticleReturnToMenuAndBackOnMenuReturnsToList() throws Exception {
		Intent menuIntent = drawer(2, AboutBirdMenu.class);
		for (Intent in : articleIntents(menuIntent)) {
			Activity a = start(in);
			a.onBackPressed();
			assertTrue(a.isFinishing());
			started(a, AboutBirdMenu.class);
			// A RoboMenuItem with android.R.id.home stands for the Up arrow; the handler must
			// return true and start AboutBirdMenu.
			assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
			started(a, AboutBirdMenu.class);
		}
		// A new menu is built with the drawer's intent, and Back on it must finish and open
		// BListing.
		AboutBirdMenu m = Robolectric.buildActivity(AboutBirdMenu.class, menuIntent).setup().get();
		m.onBackPressed();
		assertTrue(m.isFinishing());
		started(m, BListing.class);
	}
}
