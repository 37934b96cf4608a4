package com.norlevik.activity;

import android.content.Context;

import com.norlevik.tools.FileTools;

/**
 * The event page, whose address is ActivityUrl in KindnessConfig.txt.
 */
public class WebActivityBase {
	private String mUrl;
	
	public void init(Context context) {
		mUrl = FileTools.getStrValueOfFile(context, "KindnessConfig.txt", "ActivityUrl");
	}
	
	public String getUrl() {
		return mUrl;
	}
}
