// Stand-in for the vivo ad SDK's link to the video's screen: it logs the lifecycle calls it is given.
package com.vivo.ad.video;

import android.util.Log;

public class ActivityBridge {
	public void onResume() {
		Log.i("ActivityBridge", "onResume");
	}

	public void onPause() {
		Log.i("ActivityBridge", "onPause");
	}
}
