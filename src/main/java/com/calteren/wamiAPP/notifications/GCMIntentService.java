/*
 * Handles push callbacks. Registration results go to one listener held in a static field, and each
 * incoming message becomes a notification. Subclasses supply setGeneral and the icon resources;
 * onCreate calls setGeneral after the base service is created. The listener is process-wide, so
 * setting it through either the constructor or the static setter replaces it for all later
 * callbacks. With no listener set, the results are only logged.
 */
package com.calteren.wamiAPP.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.calteren.wamiAPP.R;
import com.calteren.wamiAPP.log.Log;
import com.google.android.gcm.GCMBaseIntentService;

import settings.General;

/**
 * The shared push service: reports the registration results to the listener and shows each push
 * message as a notification that opens the home screen. Each app gives its own icons.
 */
public abstract class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	/**
	 * This is static so that a listener set before the system creates the service still receives
	 * the callbacks; null means results are only logged.
	 */
	private static OnPushNotificationRegistrationEvent onPushNotificationRegistrationEvent;

	public GCMIntentService() {
		super();
	}

	public GCMIntentService(OnPushNotificationRegistrationEvent onPushNotificationRegistrationEvent) {
		super();
		setOnPushNotificationRegistrationEventListener(onPushNotificationRegistrationEvent);
	}

	public static void setOnPushNotificationRegistrationEventListener(OnPushNotificationRegistrationEvent listener) {
		onPushNotificationRegistrationEvent = listener;
	}

	protected abstract void setGeneral();

	protected abstract int getSmallIconNotification();

	protected abstract int getLargeIconNotification();

	@Override
	public void onCreate() {
		super.onCreate();
		setGeneral();
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.d(TAG, "onRegistered: " + registrationId);
		if (onPushNotificationRegistrationEvent != null) {
			onPushNotificationRegistrationEvent.onRegistrationSuccess();
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.d(TAG, "onUnregistered: " + registrationId);
		if (onPushNotificationRegistrationEvent != null) {
			onPushNotificationRegistrationEvent.onUnregistrationSuccess(registrationId);
		}
	}

	@Override
	protected void onError(Context context, String errorId) {
		Log.e(TAG, "onError: " + errorId);
		if (onPushNotificationRegistrationEvent != null) {
			onPushNotificationRegistrationEvent.onRegistrationFailure(errorId);
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// The home activity comes from the app's General settings. NEW_TASK is needed because the
		// activity is started from outside any activity task.
		Intent home = new Intent(context, ((General) context.getApplicationContext()).getHomeClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Every message uses notification id 0 and request code 0 with FLAG_UPDATE_CURRENT. A new
		// push therefore replaces the notification already shown and refreshes its pending intent,
		// so notifications never stack.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(getSmallIconNotification())
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLargeIconNotification()))
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(PendingIntent.getActivity(context, 0, home, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.getNotification());
	}
}
