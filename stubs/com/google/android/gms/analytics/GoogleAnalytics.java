/*
 * Stand-in for the analytics service, which no registry serves here: it holds just the members
 * the app calls, keeps trackers and activity reports in memory, and sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	/** Activities started and not yet stopped, as reported by the app. */
	private int activeActivities;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	public void reportActivityStart(Activity activity) {
		activeActivities++;
	}

	public void reportActivityStop(Activity activity) {
		activeActivities--;
	}
}
