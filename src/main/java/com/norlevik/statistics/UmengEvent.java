/*
 * Statistics through Umeng: a singleton that keeps the first Context it is given and reuses it in
 * every MobclickAgent call.
 */
package com.norlevik.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class UmengEvent implements Statistics {
	private static UmengEvent sInstance;
	private Context mContext;
	
	/**
	 * UMGameAgent.init runs once, when the singleton is built.
	 */
	private UmengEvent(Context context) {
		mContext = context;
		UMGameAgent.init(context);
	}
	
	/**
	 * Later calls ignore their context and keep the first one.
	 */
	public static UmengEvent getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new UmengEvent(context);
		}
		return sInstance;
	}
	
	public void userPause() {
		MobclickAgent.onPause(mContext);
	}
	
	public void userResume() {
		MobclickAgent.onResume(mContext);
	}
	
	public void levelStart(int level) {
		// The level is sent as decimal text, so 3 becomes "3".
		UMGameAgent.startLevel(String.valueOf(level));
	}
	
	public void levelFail(int level) {
		UMGameAgent.failLevel(String.valueOf(level));
	}
	
	public void levelFinish(int level) {
		UMGameAgent.finishLevel(String.valueOf(level));
	}
	
	public void openGift(String name) {
		MobclickAgent.onEvent(mContext, "openGift", name);
	}
}
