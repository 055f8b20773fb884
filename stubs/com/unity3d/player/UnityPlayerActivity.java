// Stand-in for Unity's UnityPlayerActivity (Unity's classes.jar), the game's launcher activity.
// Like the engine's own, it becomes UnityPlayer.currentActivity when created. Not packed into the plug-in's jar.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
	}
}
