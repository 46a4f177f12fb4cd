/*
 * Robolectric tests follow a bird from a list row into its tabbed detail screen and through each
 * tab (images, description and call), along with the filtered variants reached from the filtered
 * lists. Helpers start an activity from whatever intent the previous step produced, tap a list row
 * by common name, and read each tab's content intent from the tab host. So each test walks the
 * chain list, row, detail screen, tab, and checks the extras handed on at every step. Setup runs
 * background tasks inline and gives every media source a fixed 1500 ms duration, which the
 * playback timings depend on.
 */
package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BirdTabsTest {

	@Before
	public void setUp() {
		// Runs background tasks on the calling thread, so list loads finish without waiting on
		// another thread; start() then idles the looper for any results they post.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Every data source reports a 1500 ms duration and no preparation delay; the seek bar
		// maximum and all playback timings below rest on this.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent i) throws Exception {
		Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, i).setup().get();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * Clicks the first row whose common name equals name, or simply the first row when name is
	 * null, and returns the intent that click started; a name with no row throws AssertionError
	 * instead of returning null.
	 */
	private static Intent tapRow(Activity list, int listId, String name) {
		ListView lv = (ListView) list.findViewById(listId);
		for (int p = 0; p < lv.getAdapter().getCount(); p++) {
			View row = lv.getAdapter().getView(p, null, lv);
			if (name == null || name.equals(((TextView) row.findViewById(R.id.commname)).getText().toString())) {
				lv.performItemClick(row, p, lv.getAdapter().getItemId(p));
				return shadowOf(list).getNextStartedActivity();
			}
		}
		throw new AssertionError("no row " + name);
	}

	/**
	 * Opens the main list and taps the named bird, returning its detail screen.
	 */
	private static SingleBirdActivityNew bird(String name) throws Exception {
		return start(tapRow(start(new Intent(RuntimeEnvironment.getApplication(), BListing.class)), R.id.blistview, name));
	}

	/**
	 * Tabs are not launched here: the content intent is read from the tab host's spec so tests can
	 * check it and start it themselves.
	 */
	private static Intent tab(TabActivity a, String tag) {
		return shadowOf(shadowOf(a.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static void assertGoesTo(Activity a, Class<?> cls, String fname, String fvalue) {
		Intent i = next(a);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		assertEquals(fname, i.getStringExtra("filtername"));
		assertEquals(fvalue, i.getStringExtra("filtervalue"));
	}

	@Test
	public void tappedBirdOpensItsThreeTabs() throws Exception {
		BListing list = start(new Intent(RuntimeEnvironment.getApplication(), BListing.class));
		// House Sparrow is expected to carry bird id 1 and a comma-separated list of three image
		// names.
		Intent in = tapRow(list, R.id.blistview, "House Sparrow");
		assertEquals(SingleBirdActivityNew.class.getName(), in.getComponent().getClassName());
		assertEquals("1", in.getStringExtra("bird"));
		assertEquals("house_sparrow1,house_sparrow2,house_sparrow_icon", in.getStringExtra("slideshow"));
		SingleBirdActivityNew s = start(in);
		assertEquals("Images", s.getTabHost().getCurrentTabTag());
		// Each tab intent repeats the detail intent's bird id and slideshow and sets blist to
		// blisting, the value that tells it apart from the filtered flow's filterList.
		String[][] tabs = { { "Images", "ImagesActivity" }, { "Description", "DescriptionActivity" }, { "Call", "BirdCall" } };
		for (String[] t : tabs) {
			Intent ti = tab(s, t[0]);
			assertEquals("com.gardalix.bird." + t[1], ti.getComponent().getClassName());
			assertEquals("1", ti.getStringExtra("bird"));
			assertEquals(in.getStringExtra("slideshow"), ti.getStringExtra("slideshow"));
			assertEquals("blisting", ti.getStringExtra("blist"));
		}
		// The Images tab also carries the photographer names, and the Call tab the sound resource
		// name.
		assertEquals("A. Rao,M. Iyer", tab(s, "Images").getStringExtra("photographers"));
		assertEquals("call_house_sparrow", tab(s, "Call").getStringExtra("birdsound"));
	}

	@Test
	public void imagesPageThroughSliderWithPhotographers() throws Exception {
		// Three slides are expected, one per image, each page showing its drawable and the caption
		// Photo: followed by the photographer at the same position.
		ImagesActivity a = start(tab(bird("Red-vented Bulbul"), "Images"));
		ViewPager vp = (ViewPager) a.findViewById(R.id.pager);
		PagerAdapter ad = vp.getAdapter();
		assertEquals(3, ad.getCount());
		String[] who = { "R. Sharma", "P. Das", "V. Kulkarni" };
		int[] img = { R.drawable.red_vented_bulbul1, R.drawable.red_vented_bulbul2, R.drawable.red_vented_bulbul3 };
		for (int p = 0; p < 3; p++) {
			// instantiateItem builds each page directly, so all three are checked without swiping.
			View page = (View) ad.instantiateItem(vp, p);
			assertEquals(img[p], shadowOf(((ImageView) page.findViewById(R.id.slide_image)).getDrawable()).getCreatedFromResId());
			assertEquals("Photo: " + who[p], ((TextView) page.findViewById(R.id.slide_photographer)).getText().toString());
		}
	}

	@Test
	public void descriptionShowsEveryFieldAndHidesEmptyFacts() throws Exception {
		// Reads the whole asset as one token, because the \A delimiter matches only at the start
		// of input, and takes the first entry of the birds array, which the House Sparrow screen
		// must match.
		InputStream is = RuntimeEnvironment.getApplication().getAssets().open("birds.txt");
		JSONObject c = new JSONObject(new Scanner(is).useDelimiter("\\A").next()).getJSONArray("birds").getJSONObject(0);
		DescriptionActivity d = start(tab(bird("House Sparrow"), "Description"));
		assertEquals("1", text(d, R.id.id_label_sbirdnew_desc));
		assertEquals("House Sparrow", text(d, R.id.commname_label_sbirdnew_desc));
		assertEquals("(Passer domesticus)", text(d, R.id.sciname_label_sbirdnew_desc));
		assertEquals("14-16 cm", text(d, R.id.size_label_sbirdnew_desc));
		String[] keys = { "family", "edesc", "status", "diet", "calls", "habitat", "arange", "reproduction", "ifacts" };
		int[] ids = { R.id.family_label_sbirdnew_desc, R.id.edesc_label_sbirdnew_desc, R.id.status_label_sbirdnew_desc,
				R.id.diet_label_sbirdnew_desc, R.id.calls_label_sbirdnew_desc, R.id.habitat_label_sbirdnew_desc,
				R.id.range_label_sbirdnew_desc, R.id.reproduction_label_sbirdnew_desc, R.id.ifacts_label_sbirdnew_desc };
		// Each long field is compared after the same HTML-to-text conversion so markup in the
		// asset does not affect the result; the key serves as the assertion message.
		for (int k = 0; k < keys.length; k++)
			assertEquals(keys[k], Html.fromHtml(c.getString(keys[k])).toString(), text(d, ids[k]));
		assertEquals(View.VISIBLE, d.findViewById(R.id.txt1).getVisibility());
		assertFacts(d, View.VISIBLE);

		// For Rock Pigeon the facts group is expected INVISIBLE rather than VISIBLE.
		DescriptionActivity pigeon = start(tab(bird("Rock Pigeon"), "Description"));
		assertEquals("Rock Pigeon", text(pigeon, R.id.commname_label_sbirdnew_desc));
		assertFacts(pigeon, View.INVISIBLE);
	}

	/**
	 * Checks the facts heading, divider and text together, since they show or hide as a group.
	 */
	private static void assertFacts(Activity d, int vis) {
		assertEquals(vis, d.findViewById(R.id.txt10).getVisibility());
		assertEquals(vis, d.findViewById(R.id.line10).getVisibility());
		assertEquals(vis, d.findViewById(R.id.ifacts_label_sbirdnew_desc).getVisibility());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void callPlaysPausesAndRunsToItsEnd() throws Exception {
		BirdCall a = start(tab(bird("House Sparrow"), "Call"));
		assertEquals("House Sparrow", text(a, R.id.commname_label_sbirdnew_desc));
		assertTrue(text(a, R.id.calls_label_sbirdnew_desc).startsWith("Constant cheerful chirping, chissick"));
		View play = a.findViewById(R.id.ButtonPlayStop);
		SeekBar bar = (SeekBar) a.findViewById(R.id.SeekBar01);
		String playStr = a.getString(R.string.play_str), pauseStr = a.getString(R.string.pause_str);
		assertEquals(View.VISIBLE, play.getVisibility());
		// The seek bar maximum equals the 1500 ms duration set up in setUp.
		assertEquals(1500, bar.getMax());
		assertEquals(playStr, text(a, R.id.txtmedia));

		// Play switches the label to pause; after 1000 ms of simulated time the bar has moved at
		// least that far but not reached the end.
		play.performClick();
		assertEquals(pauseStr, text(a, R.id.txtmedia));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertTrue(bar.getProgress() >= 1000 && bar.getProgress() < 1500);

		// Pausing freezes progress: 2000 more ms would pass the 1500 ms end if playback went on,
		// yet the bar stays short of it and the label stays on play.
		play.performClick();
		assertEquals(playStr, text(a, R.id.txtmedia));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(playStr, text(a, R.id.txtmedia));
		assertTrue(bar.getProgress() < 1500);

		// Resuming from at least 1000 ms, the call is still playing 300 ms later, and another 1000
		// ms carries it past 1500 ms, so completion fills the bar and restores the play label.
		play.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(pauseStr, text(a, R.id.txtmedia));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(1500, bar.getProgress());
		assertEquals(playStr, text(a, R.id.txtmedia));
	}

	@Test
	public void callPlayerIsReleasedWhenItsScreenCloses() throws Exception {
		// Covers both call screens: the one under the main list's detail screen and the one
		// reached through the scientific-name filtered list.
		Intent f2 = new Intent(RuntimeEnvironment.getApplication(), FilteredList2.class)
				.putExtra("filtername", "name").putExtra("filtervalue", "Scientific Name");
		Intent[] calls = { tab(bird("House Sparrow"), "Call"),
				tab(start(tapRow(start(f2), R.id.blistview_filtered, "House Sparrow")), "Call") };
		for (Intent i : calls) {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(
					Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
			ShadowLooper.idleMainLooper();
			c.get().findViewById(R.id.ButtonPlayStop).performClick();
			// The player is read from the private field mediaPlayer by reflection, so renaming
			// that field breaks this test.
			MediaPlayer mp = ReflectionHelpers.getField(c.get(), "mediaPlayer");
			assertTrue(mp.isPlaying());
			// Pause, stop and destroy must leave the player released, which the shadow reports as
			// the END state.
			c.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
			// Advances simulated time past the 1500 ms duration so delayed main-looper work runs
			// before the next iteration builds another player.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		}
	}

	@Test
	public void birdWithoutCallHidesPlayer() throws Exception {
		// Purple Sunbird is expected to have no call, so both the play button and the seek bar are
		// INVISIBLE.
		ActivityController<BirdCall> c = Robolectric.buildActivity(BirdCall.class, tab(bird("Purple Sunbird"), "Call")).setup();
		ShadowLooper.idleMainLooper();
		BirdCall a = c.get();
		assertEquals("Purple Sunbird", text(a, R.id.commname_label_sbirdnew_desc));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ButtonPlayStop).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.SeekBar01).getVisibility());
		c.pause().stop().destroy();
	}

	@Test
	public void addSightingAsksThenOpensWebsiteWithName() throws Exception {
		SingleBirdActivityNew s = bird("Common Myna");
		// The sighting menu item asks first: cancel must start nothing, and confirm must start a
		// VIEW intent whose data holds the bird's common name as tname.
		shadowOf(s).clickMenuItem(R.id.action_sighting);
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Add sighting to website?", shadowOf(dlg).getTitle().toString());
		dlg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(next(s));

		shadowOf(s).clickMenuItem(R.id.action_sighting);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent web = next(s);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString(), web.getDataString().contains("tname=Common Myna"));
	}

	@Test
	public void upAndBackFromBirdAndItsTabsReturnToBListing() throws Exception {
		SingleBirdActivityNew s = bird("House Sparrow");
		// Up and back from the detail screen both start the main list with no filter extras, and
		// up also finishes the screen.
		shadowOf(s).clickMenuItem(android.R.id.home);
		assertGoesTo(s, BListing.class, null, null);
		assertTrue(s.isFinishing());
		s = bird("House Sparrow");
		s.onBackPressed();
		assertGoesTo(s, BListing.class, null, null);
		// Each tab is started from the detail screen's tab intents; back from any of them must
		// also go to the main list and finish the tab.
		for (String t : new String[] { "Images", "Description", "Call" }) {
			Activity a = start(tab(s, t));
			a.onBackPressed();
			assertGoesTo(a, BListing.class, null, null);
			assertTrue(t, a.isFinishing());
		}
	}

	@Test
	public void filterVariantsCarryFilterIntoTabsAndBack() throws Exception {
		Intent f = new Intent(RuntimeEnvironment.getApplication(), FilteredList.class)
				.putExtra("filtername", "sizetype").putExtra("filtervalue", "Crow");
		// A null name taps the first row of the Crow size list, whichever bird that is.
		Intent in = tapRow(start(f), R.id.blistview_filtered, null);
		assertEquals(SingleBirdActivityNewFilter.class.getName(), in.getComponent().getClassName());
		SingleBirdActivityNewFilter s = start(in);
		String[][] tabs = { { "Images", "ImagesActivity" }, { "Description", "DescriptionActivity" }, { "Call", "BirdCall" } };
		// In the filtered flow each tab is marked filterList and carries the filter name and
		// value, so back and up can return to the same filtered list.
		for (String[] t : tabs) {
			Intent ti = tab(s, t[0]);
			assertEquals("com.gardalix.bird." + t[1], ti.getComponent().getClassName());
			assertEquals("filterList", ti.getStringExtra("blist"));
			assertEquals("sizetype", ti.getStringExtra("filtername"));
			assertEquals("Crow", ti.getStringExtra("filtervalue"));
		}
		// Only the prefix is checked, because which bird is first in the Crow list is not fixed
		// here.
		assertTrue(tab(s, "Call").getStringExtra("birdsound").startsWith("call_"));
		Activity img = start(tab(s, "Images"));
		img.onBackPressed();
		assertGoesTo(img, FilteredList.class, "sizetype", "Crow");
		shadowOf(s).clickMenuItem(android.R.id.home);
		assertGoesTo(s, FilteredList.class, "sizetype", "Crow");

		// The scientific-name list leads to the second filtered variant, whose tabs use their own
		// classes ending in 2 and whose back returns to that list with its filter.
		Intent f2 = new Intent(RuntimeEnvironment.getApplication(), FilteredList2.class)
				.putExtra("filtername", "name").putExtra("filtervalue", "Scientific Name");
		SingleBirdActivityNewFilter2 s2 = start(tapRow(start(f2), R.id.blistview_filtered, null));
		tabs = new String[][] { { "Images", "ImagesActivity2" }, { "Description", "DescriptionActivity2" }, { "Call", "BirdCall2" } };
		for (String[] t : tabs)
			assertEquals("com.gardalix.bird." + t[1], tab(s2, t[0]).getComponent().getClassName());
		Activity img2 = start(tab(s2, "Images"));
		img2.onBackPressed();
		assertGoesTo(img2, FilteredList2.class, "name", "Scientific Name");
	}
}
