/*
 * Stand-in for Google Analytics v3 (not served): hands out the Logger and the Trackers whose hits
 * are written to the Android log.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Logger logger = new Logger();

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Logger getLogger() {
		return logger;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
