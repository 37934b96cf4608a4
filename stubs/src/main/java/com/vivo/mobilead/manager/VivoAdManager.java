// Stand-in for the vivo ad SDK's manager: it keeps the application and the app id it is given.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
	private static final VivoAdManager sInstance = new VivoAdManager();
	private Application mApplication;
	private String mAppId;

	public static VivoAdManager getInstance() {
		return sInstance;
	}

	public void init(Application application, String appId) {
		mApplication = application;
		mAppId = appId;
	}
}
