/*
 * Receives a scheduled broadcast and, only when the app is not in the foreground, posts a system
 * notification showing the broadcast's "message" extra. The foreground flag and a running
 * notification counter are both read from the "AppStatus" shared preferences. Tapping the
 * notification opens AppActivity and passes the broadcast's "notification_id" on to it.
 */
package com.draletra.stickcricketVR;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class LocalNotificationReceiver extends BroadcastReceiver
{
    private static final String TAG = "LocalNotification";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.v(TAG, "onReceive");

        SharedPreferences sharedData = context.getApplicationContext().getSharedPreferences("AppStatus", Context.MODE_PRIVATE);

        // A missing key defaults to true, so no notification is posted until the app has written
        // false for this flag.
        boolean bAppInForeground = sharedData.getBoolean(AppActivity.KEY_IS_APP_IN_FOREGROUND, true);

        Log.v(TAG, "is app in Foreground = "+bAppInForeground );

        if(bAppInForeground == false)
        {
            String notificationId = intent.getExtras().getString("notification_id");
            String message = intent.getExtras().getString("message");

            Intent intentMain = new Intent(context, AppActivity.class);
            // This uses the same action and category as the launcher entry, so tapping opens the
            // app the way the launcher icon would.
            intentMain.setAction(Intent.ACTION_MAIN);
            intentMain.addCategory(Intent.CATEGORY_LAUNCHER);
            intentMain.putExtra("notification_id", notificationId);

            // Request code 0 with FLAG_UPDATE_CURRENT means every posted notification shares one
            // PendingIntent, whose extras are replaced by the latest notification_id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            NotificationCompat.Builder  notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setContentTitle(context.getString(R.string.app_name));
            notificationBuilder.setContentText(message);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setTicker(message);
            notificationBuilder.setAutoCancel(true);
            // DEFAULT_ALL applies the system's default sound, vibration and lights.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The stored count serves as the notification id and is incremented after each post,
            // so each notification gets a new id and does not replace the one before; the count
            // starts at 0.
            int notificationCount = sharedData.getInt("Notification_Count", 0);
            notificationManager.notify(notificationCount, notificationBuilder.build());
            notificationCount++;
            SharedPreferences.Editor editor = sharedData.edit();
            editor.putInt("Notification_Count", notificationCount);
            editor.apply();
        }
        else
        {
            Log.v(TAG, "App is in foreground");
        }
    }
}
