/*
 * Builds a tracker from the server root in the app's General settings and a given id. Its send
 * method posts one page view as form fields in the background. Each getInstance call makes a new
 * tracker, so callers share no state.
 */
package com.calteren.wamiAPP.analytics;

import android.content.Context;

import com.calteren.wamiAPP.utils.Utilities;

import settings.General;

/**
 * Counts page views on the guide's server.
 */
public class WamiAnalytics {

	public static WamiTracker getInstance(Context context, String wamiId) {
		return new WamiTracker(((General) context.getApplicationContext()).getRootURL(), wamiId);
	}

	public static class WamiTracker {

		private final String rootURL;
		private final String wamiId;

		WamiTracker(String rootURL, String wamiId) {
			this.rootURL = rootURL;
			this.wamiId = wamiId;
		}

		public void send(String title, int id, String rootName) {
			// Fields go out in this order, and the root URL gets /wami/track appended with no
			// separator added.
			Utilities.post(rootURL + "/wami/track", "wami_id", wamiId, "title", title, "id", String.valueOf(id), "root_name", rootName);
		}
	}
}
