package com.evvolia.funirome;

import com.evvolia.funirome.data.CallUnityFunctionStringParamObject;
import com.unity3d.player.UnityPlayer;

public class UnityAndroidPlugIn {
	// The Unity game object that receives the plug-in's callbacks.
	public static final String UNITY_GAME_OBJECT = "UnityAndroidPlugIn";

	private static UnityAndroidPlugIn instance;

	// The game's GCM sender id: its Google API project number.
	public final String SENDER_ID = "000000000000";

	public static synchronized UnityAndroidPlugIn Instance() {
		if(instance == null)
		{
			instance = new UnityAndroidPlugIn();
		}
		return instance;
	}

	public void CallUnityFunction(CallUnityFunctionStringParamObject callUnityFunctionObject) {
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, callUnityFunctionObject.getCallbackFuncName(), callUnityFunctionObject.getStringParam());
	}
}
