/*
 * Handles the two events its base service passes on. A new push registration id is sent to the app
 * server under the shared app id. Each incoming message is kept in a static field, broadcast, and
 * posted as a notification that reopens the main activity with the message.
 */
package com.sylarel.sylarel81f56acdd3be;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

@SuppressLint("NewApi")
public class GCMIntentService extends GCMBaseIntentService {

	static final String DISPLAY_MESSAGE_ACTION = "com.example.pushnotification.DISPLAY_MESSAGE";

	@Override
	protected void onRegistered(Context context, String registrationId) {
		ServerUtilities.register(context, MyApplicationName.APP_ID, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		MyPhoneGapActivity.lastNotification = message;
		context.sendBroadcast(new Intent(DISPLAY_MESSAGE_ACTION).putExtra("message", message));

		// NEW_TASK is needed because a service, not an activity, starts it. CLEAR_TOP brings a
		// running MyPhoneGapActivity forward rather than stacking another one.
		Intent open = new Intent(context, MyPhoneGapActivity.class).putExtra("fromnotification", true)
				.putExtra("message", message).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 and notification id 0 are fixed. Each new message therefore replaces the
		// previous notification, and FLAG_UPDATE_CURRENT puts the newest message's extras into the
		// existing pending intent.
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.notification)
				.setContentTitle(context.getString(R.string.app_name)).setContentText(message).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
				.getNotification();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
	}
}
