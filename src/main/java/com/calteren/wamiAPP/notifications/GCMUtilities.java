package com.calteren.wamiAPP.notifications;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import settings.General;

public class GCMUtilities {

	/**
	 * Registers for push with the app's sender id when no id is stored yet. Throws
	 * UnsupportedOperationException on a device without Google services.
	 */
	public static void initGMC(Context context) {
		GCMRegistrar.checkDevice(context);
		if (GCMRegistrar.getRegistrationId(context).length() == 0) {
			GCMRegistrar.register(context, ((General) context.getApplicationContext()).getGCMSenderID());
		}
	}
}
