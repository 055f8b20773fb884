/*
 * Runs the whole GCM path and prints what happens: a registration, a registration error, then two
 * pushes, the first with no Unity activity and the second after one is created. The Unity log
 * lines go to standard output. After each push, every notification posted so far is printed with
 * the intent its tap would start, so the output shows both forms of tap intent.
 */
package com.evvolia.funirome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The plug-in run in its host: GCM's intents delivered under Robolectric. Run with mvn -q test -Dtest=PushExample
@RunWith(RobolectricTestRunner.class)
public class PushExample {
	private final Application application = RuntimeEnvironment.getApplication();

	@Test
	public void run() {
		// This must be set before the deliveries, or their Unity log lines are not printed.
		ShadowLog.stream = System.out;
		GCMIntentServiceTest.deliver(application, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "APA91-example-id"));
		GCMIntentServiceTest.deliver(application, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		push("Welcome back", "Your daily reward is waiting", "Reward");
		// Creating the activity between the pushes makes the second notification's tap open the
		// running activity instead of the launcher entry.
		Robolectric.buildActivity(UnityPlayerActivity.class).create();
		push("Tournament", "Starts in 5 minutes", "Tournament");
	}

	private void push(String title, String message, String ticker) {
		GCMIntentServiceTest.deliver(application, new Intent("com.google.android.c2dm.intent.RECEIVE")
			.putExtra("title", title).putExtra("message", message).putExtra("ticker", ticker));
		// Lists every notification posted so far in this test, so the second push prints the
		// earlier notification again unless it was replaced under the same id.
		for (Notification notification : shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications()) {
			System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
				+ " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
				+ "; tap starts " + shadowOf(notification.contentIntent).getSavedIntent());
		}
	}
}
