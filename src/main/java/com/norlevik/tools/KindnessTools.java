/*
 * Static helpers: immersive full screen, toasts from any thread, and fetching the customer-service
 * contacts in the background.
 */
package com.norlevik.tools;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norlevik.callback.KindnessCallbackBase;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class KindnessTools {
	private static final String TAG = "KindnessTools";
	
	public static void hideNavigationBar(Activity activity) {
		// IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again; the LAYOUT
		// flags lay content out as if the bars were absent, so it does not shift when they appear.
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	
	public static void showToast(final Activity activity, final String text) {
		// Toasts must be made on the UI thread, so the call is posted and may run after showToast
		// returns.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Fetches {"phone": …, "qq": …, "email": …} from url on a worker thread and hands it to
	 * callback.setKefuInfo. A failure or a bad reply is logged and changes nothing.
	 */
	public static void getKefuInfoByNet(Activity activity, final String url, final KindnessCallbackBase callback) {
		// A new thread on each call keeps network I/O off the main thread; setKefuInfo is
		// therefore called on this worker thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Connect and read each give up after 5000 ms, and the exception is logged
					// below.
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					// Reads until read returns -1 at end of stream, copying only the n bytes
					// filled each time.
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					in.close();
					JSONObject json = new JSONObject(out.toString("UTF-8"));
					// getString throws when a key is missing, so a reply that lacks any of the
					// three keys sets none of them.
					callback.setKefuInfo(json.getString("phone"), json.getString("qq"), json.getString("email"));
				} catch (Exception e) {
					Log.w(TAG, "getKefuInfoByNet " + url + ": " + e);
				}
			}
		}).start();
	}
}
