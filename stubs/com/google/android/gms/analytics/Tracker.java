/*
 * Stand-in for the analytics tracker (see GoogleAnalytics): it only holds its tracking id and
 * sends nothing anywhere.
 */
package com.google.android.gms.analytics;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}
}
