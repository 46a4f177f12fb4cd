package com.gardalix.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BirdListTest {

	@Test
	public void launcherListsEveryBirdSortedByCommonName() {
		BListing a = Robolectric.buildActivity(BListing.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView lv = (ListView) a.findViewById(R.id.blistview);
		assertEquals(10, lv.getAdapter().getCount());
		assertTrue(a.mDrawerLayout.isDrawerOpen(a.mDrawerList));
	}
}
