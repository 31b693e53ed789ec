/*
 * Stand-in for the GCM client's GCMRegistrar and for Google's push service, which can't be had here:
 * register answers as the service would, with a REGISTRATION broadcast that carries a new id.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class GCMRegistrar {

	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String REG_ID = "regId";

	/**
	 * Throws UnsupportedOperationException on a device without Google services.
	 */
	public static void checkDevice(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gsf", 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
		}
	}

	public static void register(Context context, String... senderIds) {
		context.sendBroadcast(new Intent(REGISTRATION).setPackage(context.getPackageName())
				.putExtra("registration_id", UUID.randomUUID().toString()));
	}

	/**
	 * The stored registration id, or "" when there is none.
	 */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(REG_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		preferences(context).edit().putString(REG_ID, registrationId).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}
}
