/*
 * Posts a status-bar notification that opens a given activity or intent when tapped. The class
 * overload wraps the activity in an explicit intent and hands it to the intent overload, which
 * builds the notification and posts it under the caller's id.
 */
package com.evvolia.funirome;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class UserNotification {
	public static void sendNotification(Context context, Class<?> activity, String title, String message, String ticker, int id, boolean sound, boolean vibrate) {
		sendNotification(context, new Intent(context, activity), title, message, ticker, id, sound, vibrate);
	}

	public static void sendNotification(Context context, Intent intent, String title, String message, String ticker, int id, boolean sound, boolean vibrate) {
		// Starts with no defaults, so with both flags false the notification makes no default
		// sound or vibration; sound=true and vibrate=false gives DEFAULT_SOUND alone.
		int defaults = 0;
		if(sound)
		{
			defaults |= Notification.DEFAULT_SOUND;
		}
		if(vibrate)
		{
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		Notification notification = new Notification.Builder(context)
			.setSmallIcon(R.drawable.app_icon)
			.setContentTitle(title)
			.setContentText(message)
			.setTicker(ticker)
			.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
			.setAutoCancel(true)
			.setDefaults(defaults)
			.build();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with an id already in use replaces the earlier notification with that id.
		notificationManager.notify(id, notification);
	}
}
