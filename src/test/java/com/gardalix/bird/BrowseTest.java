/*
 * Robolectric tests walk the browse path: the drawer's second row opens the browse screen, a size
 * row or the scientific-name row opens a filtered list, and a bird row there opens the filtered
 * detail screen. Helpers click rows by position and return the intent that click started, and
 * open() checks an intent's target before building that activity, so each step is verified as it
 * is taken. Filters travel as the filtername and filtervalue extras, which assertFilter checks on
 * every step forward and on every way back.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * The position is passed as the row id too; the returned intent is null when the click started
	 * nothing.
	 */
	private static Intent click(Activity a, ListView lv, int pos) {
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Drawer row 1 of the main list must lead to the browse screen.
	 */
	private static BrowseAll openBrowse() {
		BListing home = Robolectric.buildActivity(BListing.class).setup().get();
		ShadowLooper.idleMainLooper();
		Intent in = click(home, home.mDrawerList, 1);
		assertEquals(BrowseAll.class.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(BrowseAll.class, in).setup().get();
	}

	private static <T extends Activity> T open(Class<T> cls, Intent in) {
		assertEquals(cls.getName(), in.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, in).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.blistview_filtered);
	}

	private static List<String> names(ListView lv) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++)
			out.add(((Bird) lv.getAdapter().getItem(i)).getC_name());
		return out;
	}

	private static void assertFilter(Intent in, Class<?> cls, String name, String value) {
		assertEquals(cls.getName(), in.getComponent().getClassName());
		assertEquals(name, in.getStringExtra("filtername"));
		assertEquals(value, in.getStringExtra("filtervalue"));
	}

	/**
	 * Browse row 3 is the Crow size; every Crow test starts from this intent.
	 */
	private static Intent crowList() {
		BrowseAll b = openBrowse();
		Intent in = click(b, (ListView) b.findViewById(R.id.browselistview), 3);
		assertFilter(in, FilteredList.class, "sizetype", "Crow");
		return in;
	}

	@Test
	public void drawerBrowseListsSizesAndScientificName() {
		BrowseAll b = openBrowse();
		ListView lv = (ListView) b.findViewById(R.id.browselistview);
		List<String> titles = new ArrayList<String>();
		// Each browse row is a map holding its title under browsetxt and an icon resource id as a
		// numeric string, which must be non-zero.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) lv.getAdapter().getItem(i);
			titles.add((String) row.get("browsetxt"));
			assertNotEquals(0, Integer.parseInt((String) row.get("icon")));
		}
		assertEquals(Arrays.asList("Sparrow", "Bulbul", "Pigeon", "Crow", "Kite", "Scientific Name"), titles);
	}

	@Test
	public void sizeRowListsThatSizeSortedAndSearchable() throws Exception {
		FilteredList f = open(FilteredList.class, crowList());
		// The title joins the filter value and the filter name.
		assertEquals("Explore By Crow sizetype", f.getActionBar().getTitle().toString());
		ListView lv = list(f);
		// The second radio button is checked on open, which puts House Crow before Asian Koel; the
		// first button reverses that order.
		assertTrue(((RadioButton) f.findViewById(R.id.radioGroupButton1_filtered)).isChecked());
		assertEquals(Arrays.asList("House Crow", "Asian Koel"), names(lv));
		((RadioButton) f.findViewById(R.id.radioGroupButton0_filtered)).performClick();
		assertEquals(Arrays.asList("Asian Koel", "House Crow"), names(lv));

		Menu menu = shadowOf(f).getOptionsMenu();
		assertNotNull(menu);
		SearchView sv = (SearchView) menu.findItem(R.id.action_search).getActionView();
		// Search filters asynchronously, so the loop polls up to 100 times, 10 ms apart, until one
		// row remains.
		sv.setQuery("koel", false);
		for (int i = 0; i < 100 && lv.getAdapter().getCount() != 1; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Arrays.asList("Asian Koel"), names(lv));
	}

	@Test
	public void rotationKeepsTheChosenSort() throws Exception {
		ActivityController<FilteredList> c = Robolectric.buildActivity(FilteredList.class, crowList()).setup();
		ShadowLooper.idleMainLooper();
		c.get().findViewById(R.id.radioGroupButton0_filtered).performClick();
		c.recreate();
		// The new activity may attach its adapter later, so this polls for it before checking that
		// the first-button order survived recreation.
		for (int i = 0; i < 100 && list(c.get()).getAdapter() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(Arrays.asList("Asian Koel", "House Crow"), names(list(c.get())));
	}

	@Test
	public void birdRowOpensSingleBirdWhoseUpAndBackReturnToFilteredList() {
		FilteredList f = open(FilteredList.class, crowList());
		Intent in = click(f, list(f), 0);
		assertFilter(in, SingleBirdActivityNewFilter.class, "sizetype", "Crow");
		// The bird row hands on id 7 and the image, photographer, call and web-name extras along
		// with the filter.
		assertEquals("7", in.getStringExtra("bird"));
		assertEquals("house_crow1,house_crow2,house_crow_icon", in.getStringExtra("slideshow"));
		assertEquals("J. Thomas,U. Patil", in.getStringExtra("photographers"));
		assertEquals("call_house_crow", in.getStringExtra("birdcall"));
		assertEquals("House Crow", in.getStringExtra("birdnameweb"));

		SingleBirdActivityNewFilter s = open(SingleBirdActivityNewFilter.class, in);
		s.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertFilter(shadowOf(s).getNextStartedActivity(), FilteredList.class, "sizetype", "Crow");
		assertTrue(s.isFinishing());

		// The call tab creates a media player, so a 1000 ms duration is supplied before its tab is
		// opened.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		TabHost th = s.getTabHost();
		Class<?>[] tabs = { ImagesActivity.class, DescriptionActivity.class, BirdCall.class };
		String[] tags = { "Images", "Description", "Call" };
		for (int i = 0; i < tabs.length; i++) {
			// Tab content intents are read from the tab host's specs and started directly; back
			// from each must lead to the same filtered list.
			Intent ti = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(th).getSpecByTag(tags[i])))
					.getContentAsIntent();
			@SuppressWarnings("unchecked")
			Activity tab = open((Class<Activity>) tabs[i], ti);
			tab.onBackPressed();
			assertFilter(shadowOf(tab).getNextStartedActivity(), FilteredList.class, "sizetype", "Crow");
		}
	}

	@Test
	public void scientificNameRowListsAllAndNavigatesBack() {
		BrowseAll b = openBrowse();
		Intent in = click(b, (ListView) b.findViewById(R.id.browselistview), 5);
		assertFilter(in, FilteredList2.class, "name", "Scientific Name");
		FilteredList2 f = open(FilteredList2.class, in);
		assertEquals("Explore By Scientific Name", f.getActionBar().getTitle().toString());
		// This list holds all ten birds.
		assertEquals(10, list(f).getAdapter().getCount());

		SingleBirdActivityNewFilter2 s = open(SingleBirdActivityNewFilter2.class, click(f, list(f), 0));
		s.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertFilter(shadowOf(s).getNextStartedActivity(), FilteredList2.class, "name", "Scientific Name");

		// Back climbs one level at a time: the filtered list starts the browse screen, and the
		// browse screen starts the main list.
		f.onBackPressed();
		Intent back = shadowOf(f).getNextStartedActivity();
		assertEquals(BrowseAll.class.getName(), back.getComponent().getClassName());
		b.onBackPressed();
		assertEquals(BListing.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loaderKeepsColorMatchesAndNothingForUnknownFilter() {
		// Builds the filtered screen directly to probe its filter: color Black matches two birds
		// in that order, and the unsupported filter name family gives an empty list.
		Intent in = new Intent().setClassName("com.gardalix.bird", FilteredList2.class.getName());
		FilteredList2 color = open(FilteredList2.class,
				new Intent(in).putExtra("filtername", "color").putExtra("filtervalue", "Black"));
		assertEquals(Arrays.asList("House Crow", "Asian Koel"), names(list(color)));
		FilteredList2 other = open(FilteredList2.class,
				new Intent(in).putExtra("filtername", "family").putExtra("filtervalue", "Crow"));
		assertEquals(0, list(other).getAdapter().getCount());
	}
}
