/*
 * Runs GCM intents through the broadcast receiver and the intent service under Robolectric, then
 * checks the results. Registration ids and errors must reach Unity as UnitySendMessage calls. A
 * push must post one auto-cancelling notification. The notification's tap intent is checked in two
 * cases: with UnityPlayerActivity created, and with no activity.
 */
package com.evvolia.funirome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMIntentServiceTest {
	private final Application application = RuntimeEnvironment.getApplication();

	// Delivers an intent as GCM does: a broadcast to GCMBroadcastReceiver, then the service that it starts.
	static void deliver(Application application, Intent intent) {
		// GCM's broadcasts carry the app's package name as their category, so the intent is sent
		// the same way.
		application.sendBroadcast(intent.addCategory(application.getPackageName()));
		// Runs the queued broadcast, so the receiver has already called startService when the
		// started service is read.
		ShadowLooper.idleMainLooper();
		// Robolectric records started services instead of running them, so the service intent is
		// taken from the shadow and the service is run by hand.
		Intent started = shadowOf(application).getNextStartedService();
		// handleIntent runs onHandleIntent on the test thread, so the Unity log and the
		// notification already exist when this returns.
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	@After
	public void resetUnity() {
		// currentActivity is static. Without this reset, the activity created in one test would
		// carry into the next and change which tap intent the service builds.
		UnityPlayer.currentActivity = null;
	}

	private void assertUnityReceived(String message) {
		// UnityPlayer.UnitySendMessage logs each call under this tag as object.method(arg).
		// Exactly one entry means exactly one message was sent for the delivered intent.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		assertEquals(1, logs.size());
		assertEquals(message, logs.get(0).msg);
	}

	private Notification pushMessage() {
		deliver(application, new Intent("com.google.android.c2dm.intent.RECEIVE")
			.putExtra("title", "News").putExtra("message", "Come back").putExtra("ticker", "Tick"));
		NotificationManager manager = application.getSystemService(NotificationManager.class);
		List<Notification> notifications = shadowOf(manager).getAllNotifications();
		assertEquals(1, notifications.size());
		Notification notification = notifications.get(0);
		assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Tick", notification.tickerText.toString());
		// The mask tests only the auto-cancel bit, whatever other flags are set.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		return notification;
	}

	@Test
	public void registrationIdReachesUnity() {
		deliver(application, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
		assertUnityReceived("UnityAndroidPlugIn.SetRegistrationId(reg-42)");
	}

	@Test
	public void errorReachesUnity() {
		deliver(application, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertUnityReceived("UnityAndroidPlugIn.OnErrorGCMMessage(SERVICE_NOT_AVAILABLE)");
	}

	@Test
	public void pushMessageOpensRunningUnityActivity() {
		// Creating the activity sets UnityPlayer.currentActivity, which selects the
		// direct-activity tap intent.
		Robolectric.buildActivity(UnityPlayerActivity.class).create();
		Intent tap = shadowOf(pushMessage().contentIntent).getSavedIntent();
		assertEquals(new ComponentName(application, UnityPlayerActivity.class), tap.getComponent());
		assertNull(tap.getAction()); // the activity's own class, not the launcher entry
	}

	@Test
	public void pushMessageWithoutUnityStartsLauncherActivity() {
		Intent tap = shadowOf(pushMessage().contentIntent).getSavedIntent();
		assertEquals(new ComponentName(application, UnityPlayerActivity.class), tap.getComponent());
		assertEquals(Intent.ACTION_MAIN, tap.getAction());
		// The flags must equal exactly these two, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, tap.getFlags());
	}
}
