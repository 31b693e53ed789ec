/*
 * Supplies this app's small and large notification icons to the shared push-notification service
 * it extends. The constructors only pass the optional registration listener on to it, and
 * setGeneral is left empty.
 */
package com.calteren.torino;

import com.calteren.wamiAPP.notifications.OnPushNotificationRegistrationEvent;

public class GCMIntentService extends com.calteren.wamiAPP.notifications.GCMIntentService {
	
	public GCMIntentService() {
		super();
	}
	
	public GCMIntentService(OnPushNotificationRegistrationEvent onPushNotificationRegistrationEvent) {
		super(onPushNotificationRegistrationEvent);
	}
	
	@Override
	protected void setGeneral() {
	}

	@Override
	protected int getSmallIconNotification() {
		return R.drawable.notification_icon;
	}

	@Override
	protected int getLargeIconNotification() {
		return R.drawable.notification_icon_large;
	}

}
