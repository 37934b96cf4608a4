/*
 * Application subclass whose own onCreate overloads, given a key and an md5 value, register it as
 * the shared instance and start AlsaTraApplication and otherClass. When ParamTool.imp approves,
 * init also raises a launch counter kept in private SharedPreferences. The one-argument overload
 * reads md5 from GuDaWord.txt first.
 */
package com.norlevik.kindness;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alsatra.gusdk.AlsaTraApplication;
import com.alsatra.gusdk.ParamTool;
import com.alsatra.othersdk.otherClass;
import com.norlevik.tools.FileTools;

public class KindnessApplication extends Application{
	private final String SP_FILENAME = "KindnessData";
	private final String SP_LAUNCH_COUNT = "launchCount";
	/**
	 * Set only in init, so getInstance returns null until one of the onCreate overloads has run.
	 */
	private static KindnessApplication sInstance;
	private int mLaunchCount = 0;
	
	public static KindnessApplication getInstance(){
		return sInstance;
	}
	public void onCreate(String key,String md5) {
		init(key, md5);
	}
	public void onCreate(String key) {
		String md5 = FileTools.getStrValueOfFile(this, "GuDaWord.txt", "md5");
		init(key, md5);
	}
	
	private void init(String key,String md5) {
		sInstance = this;
		AlsaTraApplication.initApp(this, key, md5);
		otherClass.getInstance().init(this);
		if (ParamTool.imp(this)) {
			SharedPreferences sharedPreferences = getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE);
			// The pre-increment stores the new value in both places: a stored 4 becomes 5 in
			// mLaunchCount and in the file. If ParamTool.imp is false, mLaunchCount stays 0.
			mLaunchCount = sharedPreferences.getInt(SP_LAUNCH_COUNT, 0);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt(SP_LAUNCH_COUNT, ++mLaunchCount);
			// commit writes synchronously on this thread and returns whether it succeeded; the
			// result is ignored.
			editor.commit();
		}
	}
	
	public int getLaunchCount() {
		return mLaunchCount;
	}
	
	public void initUnicomSdk() {
		
	}
}
