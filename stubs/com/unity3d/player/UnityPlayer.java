// Stand-in for Unity's UnityPlayer (Unity's classes.jar): the engine is not rebuilt here.
// UnitySendMessage logs what the game would receive, under the tag "Unity". Not packed into the plug-in's jar.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String arg) {
		Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
	}
}
