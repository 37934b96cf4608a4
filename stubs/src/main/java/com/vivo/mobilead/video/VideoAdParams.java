// Stand-in for the vivo ad SDK's video request: the placement id of one video.
package com.vivo.mobilead.video;

public class VideoAdParams {
	private final String mPositionId;

	private VideoAdParams(String positionId) {
		mPositionId = positionId;
	}

	public String getPositionId() {
		return mPositionId;
	}

	public static class Builder {
		private final String mPositionId;

		public Builder(String positionId) {
			mPositionId = positionId;
		}

		public VideoAdParams build() {
			return new VideoAdParams(mPositionId);
		}
	}
}
