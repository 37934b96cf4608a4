// Stand-in for the Unity engine's player: it holds the current activity and, in place of the game's
// scripts, logs each message sent to them (tag Unity).
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + ": " + message);
	}
}
