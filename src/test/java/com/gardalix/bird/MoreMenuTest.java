/*
 * Robolectric tests of the More menu and two pages reached from the drawer. Each More test builds
 * MoreMenu from drawer(6, MoreMenu.class), takes the intents for its six rows from rowIntents, and
 * starts the targeted screens with the shared AboutBirdsTest helpers. The tests check page text,
 * the feedback mail intent, and that back and up lead to MoreMenu and from it to BListing.
 */
package com.gardalix.bird;

import static com.gardalix.bird.AboutBirdsTest.drawer;
import static com.gardalix.bird.AboutBirdsTest.html;
import static com.gardalix.bird.AboutBirdsTest.rowIntents;
import static com.gardalix.bird.AboutBirdsTest.start;
import static com.gardalix.bird.AboutBirdsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

	/**
	 * These are the expected row targets in list order; screenIntents and the index-based loops
	 * below rely on this order, with Feedback last at index 5.
	 */
	private static final Class<?>[] SCREENS = { AboutNaturewatch.class, Tutorial.class, Aboutus.class,
			Acknowledgment.class, OtherLinks.class, Feedback.class };

	/**
	 * Creates a fresh, set-up MoreMenu on each call and passes its list view id with SCREENS to
	 * rowIntents.
	 */
	private Intent[] screenIntents(Intent menuIntent) {
		return rowIntents(Robolectric.buildActivity(MoreMenu.class, menuIntent).setup().get(),
				R.id.moremenulist, SCREENS);
	}

	@Test
	public void moreListsSixRowsAndTheFiveInfoPagesShowTheirText() throws Exception {
		Intent[] screens = screenIntents(drawer(6, MoreMenu.class));
		// The loop stops at 5 so Feedback, a form rather than a text page, is skipped here; the
		// next test checks it through its mail intent.
		for (int i = 0; i < 5; i++) {
			String page = html(start(screens[i]));
			// A page counts as shown when its HTML is over 100 characters and contains a closing
			// html tag.
			assertTrue(SCREENS[i].getSimpleName(), page.length() > 100 && page.contains("</html>"));
		}
	}

	@Test
	public void feedbackSendMailsTheTypedMessage() throws Exception {
		Activity f = start(screenIntents(drawer(6, MoreMenu.class))[5]);
		((EditText) f.findViewById(R.id.feedback_message)).setText("Saw a koel today");
		f.findViewById(R.id.feedback_send).performClick();
		Intent mail = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + f.getString(R.string.feedback_email), mail.getData().toString());
		assertEquals(f.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Saw a koel today", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void upAndBackOnEachPageReturnToMoreAndBackOnMoreReturnsToList() throws Exception {
		Intent menuIntent = drawer(6, MoreMenu.class);
		for (Intent in : screenIntents(menuIntent)) {
			Activity a = start(in);
			a.onBackPressed();
			assertTrue(a.isFinishing());
			started(a, MoreMenu.class);
			assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
			started(a, MoreMenu.class);
		}
		MoreMenu m = Robolectric.buildActivity(MoreMenu.class, menuIntent).setup().get();
		m.onBackPressed();
		assertTrue(m.isFinishing());
		started(m, BListing.class);
	}

	@Test
	public void addSightingAndAboutGuideShowTheirPagesAndBackReturnsToList() throws Exception {
		Class<?>[] pages = { AddSighting.class, AboutGuide.class };
		for (int i = 0; i < 2; i++) {
			Class<?> c = pages[i];
			// The drawer position 4 + i gives position 4 for AddSighting and 5 for AboutGuide.
			Activity a = start(drawer(4 + i, c));
			String page = html(a);
			assertTrue(c.getSimpleName(), page.length() > 100 && page.contains("</html>"));
			a.onBackPressed();
			assertTrue(a.isFinishing());
			started(a, BListing.class);
		}
	}
}
