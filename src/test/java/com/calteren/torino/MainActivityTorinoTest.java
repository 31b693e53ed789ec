/*
 * Robolectric tests for the home screen and its push handling, run against the request-logging
 * server that GuideServerTest starts. They cover GCM registration with and without Google services
 * or a network, the listener callbacks, the notification built from a push message, and the
 * currency symbol. Google services are simulated by installing a package with the services name,
 * and registrations are counted as broadcasts.
 */
package com.calteren.torino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.calteren.wamiAPP.utils.CurrencyManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import settings.General;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTorinoTest extends GuideServerTest {

	/**
	 * This action marks the broadcasts counted as registrations, and also the intents that feed
	 * registration results to the service.
	 */
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	private final Application app = RuntimeEnvironment.getApplication();

	private void installGoogleServices() {
		PackageInfo gsf = new PackageInfo();
		gsf.packageName = "com.google.android.gsf";
		shadowOf(app.getPackageManager()).installPackage(gsf);
	}

	private int registrations() {
		// Runs pending main-looper work first, so broadcasts sent by posted tasks are counted.
		shadowOf(Looper.getMainLooper()).idle();
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			count += REGISTRATION.equals(intent.getAction()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void startWithoutGoogleServicesIsLoggedAndSetsTheFlag() {
		// No services package is installed here, so the attempt must fail, be logged first under
		// the activity's tag, and still set the flag.
		Robolectric.setupActivity(MainActivityTorino.class);
		assertTrue(((General) app).hasTriedToRegisterToGCM());
		assertEquals("GCM non supportato su questo dispositivo", ShadowLog.getLogsForTag("MainActivityTorino").get(0).msg);
	}

	@Test
	public void startWithoutNetworkDoesNotRegisterButSetsTheFlag() {
		installGoogleServices();
		// A null active network makes Utilities.checkNetworkConnectionNoToast report that the
		// device is offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.setupActivity(MainActivityTorino.class);
		assertTrue(((General) app).hasTriedToRegisterToGCM());
		assertEquals(0, registrations());
	}

	@Test
	public void registrationIdReachesTheServerOnce() throws Exception {
		installGoogleServices();
		Robolectric.setupActivity(MainActivityTorino.class);
		// The second start must not register again, so the count stays at 1.
		Robolectric.setupActivity(MainActivityTorino.class);
		assertEquals(1, registrations());

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		// Running the started service with its intent delivers the registration result, which
		// should post the id to the server.
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
		String id = started.getStringExtra("registration_id");
		// requests waits up to 5 s for the id to appear in the server's log.
		assertThat(requests(id), containsString("POST http://guide.example/gcm/register regId=" + id + "&unregister=false"));
	}

	@Test
	public void registrationErrorAndUnregistrationReachTheActivity() {
		// The activity is the listener. Without Google services, its first log entry is the
		// start-up failure, so the two callbacks land at indexes 1 and 2.
		GCMIntentService.setOnPushNotificationRegistrationEventListener(Robolectric.setupActivity(MainActivityTorino.class));
		Robolectric.buildIntentService(GCMIntentService.class, new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE")).create().handleIntent();
		// An unregistered extra reports an unregistration instead of an error.
		Robolectric.buildIntentService(GCMIntentService.class, new Intent(REGISTRATION).putExtra("unregistered", "")).create().handleIntent();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivityTorino");
		assertEquals("onRegistrationFailure", logs.get(1).msg);
		assertEquals("onUnregistrationSuccess", logs.get(2).msg);
	}

	@Test
	public void pushMessageShowsANotificationThatOpensHome() {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Festa in piazza");
		Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();

		List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		Notification notification = notifications.get(0);
		// The icon, the title and the tap target come from the app's service subclass, its app
		// name and the home class in General.
		assertEquals(R.drawable.notification_icon, notification.icon);
		assertNotNull(notification.getLargeIcon());
		assertEquals("Torino", shadowOf(notification).getContentTitle());
		assertEquals("Festa in piazza", shadowOf(notification).getContentText());
		Intent home = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivityTorino.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void currencySymbolIsEuro() {
		assertEquals("\u20ac", CurrencyManager.getAppCurrencySymbol(app));
	}
}
