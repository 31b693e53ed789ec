/*
 * Stand-in for Google Analytics v3's Tracker: a sent hit is written to the Android log with the
 * tracking id and its fields, the ones set before included.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {

	private final String trackingId;
	private final Map<String, String> fields = new TreeMap<String, String>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new TreeMap<String, String>(fields);
		all.putAll(hit);
		Log.i("GoogleAnalytics", trackingId + " " + all);
	}
}
