/*
 * Handles push messaging callbacks by passing registration and error ids to Unity and turning
 * incoming messages into user notifications. Each id travels in a callback object that names the
 * Unity-side function, and it is sent through the plug-in singleton. For a message, a live Unity
 * activity becomes the notification target. Otherwise this package's launcher activity is looked
 * up and reached through an explicit intent.
 */
package com.evvolia.funirome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gcm.GCMBaseIntentService;
import com.evvolia.funirome.data.CallUnityFunctionStringParamObject;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService{
	public GCMIntentService() {
		// the plug-in instance is created before the sender id is read
		super(UnityAndroidPlugIn.Instance().SENDER_ID);
	}
	
	@Override
	protected void onError(Context context, String errorId) {
		CallUnityFunctionStringParamObject callUnityFunctionObject =  new CallUnityFunctionStringParamObject();
		callUnityFunctionObject.setCallbackFuncName("OnErrorGCMMessage");
		callUnityFunctionObject.setStringParam(errorId);
		// The error id reaches Unity's OnErrorGCMMessage handler as its single string argument.
		UnityAndroidPlugIn.Instance().CallUnityFunction(callUnityFunctionObject);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String msg = intent.getStringExtra("message");
		String title = intent.getStringExtra("title");
		String ticker = intent.getStringExtra("ticker");
		// With no Unity activity alive there is no class to target, so a launcher intent is built
		// instead.
		if(UnityPlayer.currentActivity == null)
		{
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);           
			 
			PackageManager pkgManager = getPackageManager();
			List<ResolveInfo> apps = pkgManager.queryIntentActivities(mainIntent, 0); 

			if(apps != null){

				for(int i=0; i<apps.size(); i++)
				{
					ResolveInfo app  = apps.get(i);

					String pkgName = app.activityInfo.applicationInfo.packageName;

					// Launcher entries of other packages are skipped, and each match in this
					// package sends a notification, all with id 1.
					if(pkgName.equals(this.getPackageName()))
					{
						ComponentName classTobeLaunched = new ComponentName(app.activityInfo.applicationInfo.packageName,app.activityInfo.name);	
						Intent launchIntent = new Intent(Intent.ACTION_MAIN);
						launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
						launchIntent.setComponent(classTobeLaunched);
						// NEW_TASK is needed because the start comes from a service, not an
						// activity.
						launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						UserNotification.sendNotification(context,launchIntent,title,msg,ticker,1,true,true);
					}
				} 			
			}
		}
		else
		{
			UserNotification.sendNotification(context,UnityPlayer.currentActivity.getClass(),title,msg,ticker,1,true,true);
		}
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		CallUnityFunctionStringParamObject callUnityFunctionObject =  new CallUnityFunctionStringParamObject();
		callUnityFunctionObject.setCallbackFuncName("SetRegistrationId");
		callUnityFunctionObject.setStringParam(registrationId);
		// Unity receives the new registration id through SetRegistrationId.
		UnityAndroidPlugIn.Instance().CallUnityFunction(callUnityFunctionObject);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}
}
