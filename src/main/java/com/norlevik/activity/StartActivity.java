/*
 * Opens the event page in a WebView, or shows a toast when no address is set.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norlevik.tools.KindnessTools;

/**
 * Shows the event page in a WebView.
 */
public class StartActivity extends Activity {
	private static final String EXTRA_URL = "url";
	
	public static void start(Activity activity, WebActivityBase webActivity) {
		// A null holder or a null or empty URL shows the toast and starts nothing;
		// TextUtils.isEmpty treats null as empty.
		if (webActivity == null || TextUtils.isEmpty(webActivity.getUrl())) {
			KindnessTools.showToast(activity, "暂无活动");
			return;
		}
		activity.startActivity(new Intent(activity, StartActivity.class).putExtra(EXTRA_URL, webActivity.getUrl()));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// The address travels as an intent extra, so the activity is rebuilt from its intent.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
