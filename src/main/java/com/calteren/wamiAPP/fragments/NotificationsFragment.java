package com.calteren.wamiAPP.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.calteren.wamiAPP.utils.Utilities;
import com.google.android.gcm.GCMRegistrar;

import settings.General;

public class NotificationsFragment extends Fragment {

	/**
	 * Sends the stored registration id to the guide's server, to register it or, with unregister,
	 * to drop it.
	 */
	public static void sendRegistrationIDToServer(Context context, boolean unregister) {
		String url = "http://" + ((General) context.getApplicationContext()).getGCMServerURL() + "/gcm/register";
		Utilities.post(url, "regId", GCMRegistrar.getRegistrationId(context), "unregister", String.valueOf(unregister));
	}
}
