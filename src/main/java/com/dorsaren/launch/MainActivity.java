/*
 * Ties the activity lifecycle to SDKManager and UMeng_SDK.
 */
package com.dorsaren.launch;

import android.app.Activity;
import android.os.Bundle;

import com.alsatra.sdk.GameConfig;
import com.alsatra.sdk.SDKManager;
import com.norlevik.activity.WebActivityBase;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity; in the real game it is the Unity player's.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both static activity references are set before UMeng_SDK.init and SDKManager init, so
		// anything those start already sees this activity.
		UnityPlayer.currentActivity = this;
		UMeng_SDK.m_activity = this;
		UMeng_SDK.init(this);
		// GameConfig receives the SDK's config and pay events; the WebActivityBase holds the event
		// page address.
		SDKManager.getInstance().init(this, GameConfig.getInstance(), new WebActivityBase());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SDKManager.getInstance().onResume();
		UMeng_SDK.OnResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SDKManager.getInstance().onPause();
		UMeng_SDK.OnPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDKManager.getInstance().onDestroy();
	}
}
