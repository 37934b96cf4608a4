// Stand-in for the carrier billing SDK's application set-up: it keeps the key and the md5.
package com.alsatra.gusdk;

import android.app.Application;

public class AlsaTraApplication {
	private static Application sApplication;
	private static String sKey;
	private static String sMd5;

	public static void initApp(Application application, String key, String md5) {
		sApplication = application;
		sKey = key;
		sMd5 = md5;
	}
}
