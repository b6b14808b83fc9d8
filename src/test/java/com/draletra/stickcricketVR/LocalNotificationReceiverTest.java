/*
 * Pauses AppActivity so the stored foreground flag is false, sends two broadcasts to
 * LocalNotificationReceiver and checks each notification's text, title and tap intent, then
 * resumes and checks that a third broadcast posts nothing.
 */
package com.draletra.stickcricketVR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest
{
	/**
	 * Sends an explicit broadcast carrying the id and message extras, then drains the main looper,
	 * because Robolectric queues delivery there and the receiver would not run before the asserts
	 * otherwise.
	 */
	private static void broadcast(Context context, String id, String message)
	{
		Intent intent = new Intent(context, LocalNotificationReceiver.class);
		intent.putExtra("notification_id", id);
		intent.putExtra("message", message);
		context.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void postsOnlyWhileAppIsNotInForeground()
	{
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup().pause();
		Context context = controller.get().getApplicationContext();
		ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

		broadcast(context, "n1", "Play again");
		broadcast(context, "n2", "Your match is ready");
		// The distinct ids n1 and n2 give two separate notifications, in the order they were sent.
		assertEquals(2, notifications.size());
		assertEquals("Play again", notifications.getNotification(0).extras.getString(Notification.EXTRA_TEXT));
		Notification second = notifications.getNotification(1);
		assertEquals("Cricket", second.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your match is ready", second.extras.getString(Notification.EXTRA_TEXT));
		// Tapping the notification opens AppActivity with the same notification_id it was posted
		// with.
		Intent tap = shadowOf(second.contentIntent).getSavedIntent();
		assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("n2", tap.getStringExtra("notification_id"));

		controller.resume();
		broadcast(context, "n3", "Not shown");
		assertEquals(2, notifications.size());
	}
}
