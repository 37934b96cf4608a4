// Stand-in for the vivo ad SDK's video ad: loadAd hands a video for the placement to onAdLoad on
// the UI thread.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
	private final Activity mActivity;
	private final VideoAdParams mParams;
	private final VideoAdListener mListener;
	private final ActivityBridge mActivityBridge = new ActivityBridge();

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		mActivity = activity;
		mParams = params;
		mListener = listener;
	}

	public void loadAd() {
		Log.i("VivoVideoAd", "loadAd " + mParams.getPositionId());
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mListener.onAdLoad(new VideoAdResponse(mListener));
			}
		});
	}

	public ActivityBridge getActivityBridge() {
		return mActivityBridge;
	}
}
