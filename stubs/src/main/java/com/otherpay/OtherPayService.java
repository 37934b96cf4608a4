// Stand-in for the third-party billing service of the other SDK. It answers unpaid unless a test's
// own call to setPaying made it pay, and keeps the orders that a test's own call marked paid but
// undelivered.
package com.otherpay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OtherPayService {
	private static boolean sPaying;
	private static final List<String> sUndelivered = new ArrayList<String>();

	public interface PayListener {
		void onPaid();

		void onFailed(String reason);
	}

	/** For tests only: whether the pays that follow are paid. */
	public static void setPaying(boolean paying) {
		sPaying = paying;
	}

	/** For tests only: an order paid but not yet delivered. */
	public static void addUndelivered(String goodsName) {
		sUndelivered.add(goodsName);
	}

	public static void pay(String goodsName, String price, final PayListener listener) {
		Log.i("OtherPay", "pay " + goodsName + " " + price);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (sPaying) {
					listener.onPaid();
				} else {
					listener.onFailed("unpaid");
				}
			}
		});
	}

	/** The undelivered paid orders, each handed out once. */
	public static List<String> takeUndelivered() {
		List<String> orders = new ArrayList<String>(sUndelivered);
		sUndelivered.clear();
		return orders;
	}
}
