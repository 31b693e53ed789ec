package com.calteren.wamiAPP.notifications;

/**
 * Receives the results of the push registration from GCMIntentService.
 */
public interface OnPushNotificationRegistrationEvent {

	void onRegistrationSuccess();

	void onRegistrationFailure(String GCMError);

	void onUnregistrationSuccess(String registrationID);
}
