/*
 * Routes ad and payment calls to OtherAd and OtherPayService through a singleton made on first
 * use. The four-argument init stores the activity, starts the ads and then reports each paid but
 * undelivered order; showMoreGame uses that stored activity, so it needs this init to have run
 * first. pay turns OtherPayService's listener into AlsaTraOtherCallback calls, mapping onPaid to
 * paySusses and onFailed to payFaild, so payCancal is not called from here. The lifecycle methods
 * forward to OtherAd.
 */
package com.alsatra.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alsatra.vivoad.OtherAd;
import com.otherpay.OtherPayService;

/**
 * Joins the other SDK (the vivo ads of OtherAd and the third-party billing service) to the rest.
 */
public class otherClass {
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static otherClass sInstance;
    /**
     * Set only by the four-argument init and null until then.
     */
    private Activity mActivity;

    public static otherClass getInstance() {
        if (sInstance == null) {
            sInstance = new otherClass();
        }
        return sInstance;
    }

    /**
     * Casts context to Application, so callers must pass the application object; an Activity here
     * throws ClassCastException.
     */
    public void init(Context context) {
        OtherAd.init((Application) context);
    }

    /**
     * Starts the ads and reports each paid but undelivered order through initCallback.
     */
    public void init(Context context, Activity activity, AlsaTraOtherInitCallback initCallback, ADInsertCallBack adCallback) {
        mActivity = activity;
        OtherAd.init(activity, context, adCallback);
        // Each returned name is reported in the order given, with isPaySuccess true; an empty
        // result reports nothing.
        for (String goodsName : OtherPayService.takeUndelivered()) {
            initCallback.payQuery(goodsName, true);
        }
    }

    public void pay(String goodsName, String price, final AlsaTraOtherCallback callback) {
        // callback is final so the anonymous listener can capture it; OtherPayService decides when
        // either method runs.
        OtherPayService.pay(goodsName, price, new OtherPayService.PayListener() {
            @Override
            public void onPaid() {
                callback.paySusses();
            }

            @Override
            public void onFailed(String reason) {
                callback.payFaild(reason);
            }
        });
    }

    public void VideoAD(boolean isShow) {
        OtherAd.getVideoAD();
    }

    public void UmengADinitCallBack(Activity activity, UmengADStrackCallBack callback) {
        OtherAd.UmengCont(callback);
    }

    public void showChaAd(int type) {
        OtherAd.showInsert();
    }

    public void onResume() {
        OtherAd.onResume();
    }

    public void onPuase() {
        OtherAd.onPause();
    }

    // KindnessSDK.onDestroy ends the process next, so nothing of the ads needs closing.
    public void onDestroy() {
    }

    // 更多游戏按钮，在右上角；有客服按钮时放在它下面
    public void showMoreGame(final boolean isHavkefu) {
        // Views may only be built and attached on the UI thread, so the work is posted there and
        // may run after this method returns.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Button button = new Button(mActivity);
                button.setText("更多游戏");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is read from GuDaWord.txt on each click, not when the button
                        // is made.
                        String url = TelephoneUtils.getStrValue(mActivity, "moreGameUrl");
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
                // Wrap-content size, pinned to the top-right corner of the content frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
                if (isHavkefu) {
                    // 64 dp in pixels: at density 2.0 this is 128; at 1.33 it is 85.12, truncated
                    // by the cast to 85.
                    params.topMargin = (int) (64 * mActivity.getResources().getDisplayMetrics().density);
                }
                // Each call adds another button to the content frame.
                mActivity.addContentView(button, params);
            }
        });
    }
}
