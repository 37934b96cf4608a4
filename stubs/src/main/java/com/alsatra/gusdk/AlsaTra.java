// Stand-in for the carrier billing SDK. Its pays answer unpaid (orderFail) unless a test's own call
// to setPaying made it pay; its exit asks with a plain dialog.
package com.alsatra.gusdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AlsaTra {
	private static final String TAG = "AlsaTra";
	public static int j1 = 0;
	public static int c1 = 0;
	public static int u1 = 1;
	public static int lastTime;
	private static AlsaTra sInstance;
	private static boolean sPaying;
	private Activity mActivity;
	private AlsaTraCallback mCallback;

	public static AlsaTra getInstance() {
		if (sInstance == null) {
			sInstance = new AlsaTra();
		}
		return sInstance;
	}

	/** For tests only: whether the pays that follow are paid. */
	public static void setPaying(boolean paying) {
		sPaying = paying;
	}

	public static void isToOtherPay(boolean isToOtherPay) {
		j1 = isToOtherPay ? 1 : 0;
	}

	public static void jidiTime(int time) {
		lastTime = time;
		Log.i(TAG, "jidiTime " + time);
	}

	public void init(Activity activity, Context context, boolean first, boolean second, AlsaTraCallback callback) {
		mActivity = activity;
		mCallback = callback;
	}

	public void pay(String payId, boolean isEgame, AlsaTraCallback callback, AlsaTraCallback initCallback) {
		answer(callback);
	}

	public void pay(String payCode, AlsaTraCallback callback, AlsaTraCallback initCallback) {
		answer(callback);
	}

	private void answer(final AlsaTraCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sPaying) {
					callback.orderSuccess();
				} else {
					callback.orderFail();
				}
			}
		});
	}

	public void otherExit(final AlsaTraCallback callback) {
		new AlertDialog.Builder(mActivity)
				.setMessage("退出游戏？")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.exitGame();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
