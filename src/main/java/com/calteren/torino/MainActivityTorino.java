/*
 * Extends the shared main activity so that push registration starts on first creation. At most one
 * attempt is made while the General flag stays set. When a network is available, it installs
 * itself as the registration listener before registration starts. On success it forwards the
 * registration ID to the server through NotificationsFragment.
 */
package com.calteren.torino;

import android.os.Bundle;

import com.calteren.wamiAPP.MainActivityCityB;
import com.calteren.wamiAPP.fragments.NotificationsFragment;
import com.calteren.wamiAPP.log.Log;
import com.calteren.wamiAPP.notifications.GCMUtilities;
import com.calteren.wamiAPP.notifications.OnPushNotificationRegistrationEvent;
import com.calteren.wamiAPP.utils.Utilities;

import settings.General;

public class MainActivityTorino extends MainActivityCityB implements OnPushNotificationRegistrationEvent {
	
	private static final String TAG = "MainActivityTorino";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag is set even when registration did not start, for example with no network. While
		// the flag stays true, no later creation of this activity tries again.
		if (!((General) getApplication()).hasTriedToRegisterToGCM()) {
			startRegistrationToGCM();
			((General) getApplication()).setHasTriedToRegisterToGCM(true);
		}
	}

	private void startRegistrationToGCM() {

		if (Utilities.checkNetworkConnectionNoToast(this)) {

			// The listener is set before initGMC runs, so registration callbacks reach this
			// activity.
			GCMIntentService.setOnPushNotificationRegistrationEventListener(this);
			try {
				// A device without push support throws UnsupportedOperationException. It is only
				// logged, and the activity carries on.
				GCMUtilities.initGMC(this);
			} catch (UnsupportedOperationException e) {
				Log.d(TAG, "GCM non supportato su questo dispositivo");
			}
		}
	}

	@Override
	public void onRegistrationSuccess() {
		Log.d(TAG, "onRegistrationSuccess");
		NotificationsFragment.sendRegistrationIDToServer(this, false);
	}

	@Override
	public void onRegistrationFailure(String GCMError) {
		Log.d(TAG, "onRegistrationFailure");
	}

	@Override
	public void onUnregistrationSuccess(String registrationID) {
		Log.d(TAG, "onUnregistrationSuccess");
	}

}
