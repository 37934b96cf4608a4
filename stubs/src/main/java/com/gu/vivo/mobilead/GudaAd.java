// Stand-in for the GudaAd ad wrapper, an ad service: its banner and interstitial are plain
// placeholders, one solid colour with the word AD, that report OPEN, a tap CLICK and a dismissal
// CLOSE.
package com.gu.vivo.mobilead;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class GudaAd {
	private static Application sApplication;
	private static View sBanner;

	public static void init(Application application) {
		sApplication = application;
	}

	public static void showBanner(final Activity activity, final ViewGroup container, final GudaAdCallback callback, String position) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				closeBanner();
				sBanner = placeholder(activity, 0xFF1565C0, callback);
				container.addView(sBanner);
				callback.result(GudaAdResult.OPEN);
			}
		});
	}

	public static void closeBanner() {
		if (sBanner != null && sBanner.getParent() != null) {
			((ViewGroup) sBanner.getParent()).removeView(sBanner);
		}
		sBanner = null;
	}

	public static void showInsert(final Activity activity, final GudaAdCallback callback, String position) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Dialog dialog = new Dialog(activity);
				dialog.setContentView(placeholder(activity, 0xFF2E7D32, callback));
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						callback.result(GudaAdResult.CLOSE);
					}
				});
				dialog.show();
				callback.result(GudaAdResult.OPEN);
			}
		});
	}

	public static long getBannerLoopTime() {
		return 30000;
	}

	public static long getInsertRefreshTime() {
		return 30000;
	}

	private static TextView placeholder(Context context, int colour, final GudaAdCallback callback) {
		TextView view = new TextView(context);
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(colour);
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(120);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.result(GudaAdResult.CLICK);
			}
		});
		return view;
	}
}
