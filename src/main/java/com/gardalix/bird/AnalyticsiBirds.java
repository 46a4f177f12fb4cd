/*
 * Application subclass that lazily builds analytics trackers from the GoogleAnalytics singleton
 * and caches them in a map, so later requests for the same key return the same Tracker.
 */
package com.gardalix.bird;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: keeps one analytics tracker per TrackerName, made on first request.
 */
public class AnalyticsiBirds extends Application {

	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * synchronized makes the containsKey check and the put one step, so two callers asking at once
	 * cannot each build a tracker for one key.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			mTrackers.put(trackerId, analytics.newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
