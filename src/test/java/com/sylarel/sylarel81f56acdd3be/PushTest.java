/*
 * Checks push handling end to end with the GCM library stubs. A stored registration id not yet
 * marked on the server should be sent to the app server at launch. A received message should be
 * broadcast, release the wake lock and post a notification, and tapping it should open the
 * activity with an alert carrying the message.
 */
package com.sylarel.sylarel81f56acdd3be;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

	@Test
	public void aRegistrationIdNotOnTheServerIsRegisteredAtLaunch() {
		Application app = RuntimeEnvironment.getApplication();
		// Stored under the key the GCM library uses; the on-server flag starts out false.
		storeRegistrationId("REG-1");

		launch();

		// The server records "appId regId" for each registerDevice call, so the list shows exactly
		// one call, made with the shipped app id.
		assertEquals(Arrays.asList("81f56acdd3be REG-1"), server.registrations);
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
	}

	@Test
	public void aPushMessageIsBroadcastAndNotifiedAndItsTapShowsTheAlert() {
		launch();
		Robolectric.buildIntentService(GCMIntentService.class).create().get()
				.onHandleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Sale today"));
		// The broadcast is delivered on the main looper, so idling it lets the activity's receiver
		// run.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld()); // the activity's receiver held it

		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		// The pending intent's saved intent is what a tap would start, extras included.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertTrue(tap.getBooleanExtra("fromnotification", false));

		// Launching with the tapped intent should show the message in an alert titled Sylarel
		// Notification.
		launch(tap);
		ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Sylarel Notification", alert.getTitle());
		assertEquals("Sale today", alert.getMessage());
	}
}
