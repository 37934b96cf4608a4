// Stand-in for the vivo ad SDK's video listener.
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad(VideoAdResponse videoAdResponse);

	void onAdFailed(String reason);

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int closeType);

	void onVideoCloseAfterComplete();

	void onVideoError(String reason);

	void onFrequency();

	void onNetError(String reason);

	void onRequestLimit();
}
