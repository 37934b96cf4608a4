/*
 * Runs all ad display for one Activity through static state. init(Application) must run first,
 * because init(Activity, Context, callback) passes ADapp to the video ad manager. That second init
 * then builds a banner container, reads video placement ids from an asset and starts two
 * background loops that keep re-showing banner and insert ads. Ad results update shared show flags
 * and report events through UCallback, which UmengCont must set before the first show. Rewarded
 * video is requested on demand by getVideoAD, played as soon as it loads, and its outcome is
 * reported to the ADInsertCallBack as numeric codes.
 */
package com.alsatra.vivoad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.gu.vivo.mobilead.GudaAd;
import com.gu.vivo.mobilead.GudaAdCallback;
import com.gu.vivo.mobilead.GudaAdResult;
import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.TelephoneUtils;
import com.alsatra.othersdk.UmengADStrackCallBack;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class OtherAd {
    /**
     * Set by init(Activity, ...) and read by the container, every ad show and asset reading, so
     * that init must run before any of them.
     */
    private static Activity mActivity;
    private static Context mContext;
    public static Application ADapp;

    /**
     * Only the first Container call creates this; later calls reuse it, so it keeps the width
     * computed at that first call.
     */
    private static ViewGroup mContainer; //设置banner的view容器
    private static ADInsertCallBack adInCallBack; //广告回调

    //banner ---------------------------------------------------------------------
    private static int widthPixels; //banner宽度
    /**
     * Every show and callback calls this without a null check, so UmengCont must run before the
     * first ad event.
     */
    private static UmengADStrackCallBack UCallback;

    // video -------------------------------------------------------------
    private static ActivityBridge mActivityBridge;
    /**
     * Both are replaced on each getVideoAD call, and showVideo always plays the latest response.
     */
    private static VivoVideoAd mVideoAD;    // 视频广告类
    private static VideoAdResponse mVideoADResponse; // 视频广告返回值
    private static String[] positionV;
    /**
     * Index of the next placement id in positionV; getVideoAD wraps it back to 0 when it reaches
     * the array length.
     */
    private static int positonIndexVideo = 0; // 设置广告下标


    //插屏广告参数
    public static boolean InsertADClose = true;              //  全局  ---  插屏广告是否关闭

    // 静态  ---- 创意UI插屏控制
    static Thread bannerThread;
    /**
     * Each init call starts new loops and replaces these references.
     */
    static Thread insertThread;

    // ---------------------------------------------------------------------------

    //初始化
    public static void init(Activity activity, Context context, ADInsertCallBack ADC) {
        mActivity = activity;
        mContext = context;
        adInCallBack = ADC;

        // Container reads mActivity and mContext, so it must run after they are assigned above.
        Container();

        //视频广告内容
        getPositionVideo();

        String guangappid = TelephoneUtils.getStrValue(mContext, "guangappid");
        // ADapp is null here unless init(Application) ran earlier.
        VivoAdManager.getInstance().init(ADapp, guangappid);

        // The loops start only after the container exists, since the banner loop passes mContainer
        // to every showBanner call.
        threadBanner();
        threadInsert();

        //获取Activity String 方便后面分辨什么游戏屏蔽
        String pakeActicityName = TelephoneUtils.getStrValue(mContext, "pakeActicityName");
        SystemHelper.appIsExist(mContext, pakeActicityName);
    }

    public static void init(Application app) {
        ADapp = app;
        GudaAd.init(app);
    }

    // 统计
    public static void UmengCont(UmengADStrackCallBack UCB) {
        UCallback = UCB;
    }

    //banner广告-------------------------------------------------------------------------------------------

    // 设置banner容器
    private static void Container() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the current display size in pixels; only the width is used.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        Configuration mConfiguration = mActivity.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向

        // 根据屏幕方向设置广告大小
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            widthPixels = outMetrics.widthPixels / 4;

        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = outMetrics.widthPixels / 2;
        }

        if (mContainer == null) {
            mContainer = new FrameLayout(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER | Gravity.TOP;
            // Layers the container over the activity's existing content at top centre instead of
            // placing it in its layout.
            mActivity.addContentView(mContainer, params);   //添加Container
        }
    }

    // 创意线程---------------------------------------------------------------------------------------------
    //banner线程
    public static void threadBanner() {
        bannerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first banner appears 7 s after init; with a loop time of 30000 ms each
                    // later banner is replaced about every 33 s (3 s fixed plus the loop time).
                    Thread.sleep(7000);
                    GudaAd.showBanner(mActivity, mContainer, bannerCallback, "");
                    UCallback.ADEvent("bannerAdShow", "", "100");
                    while (true) {
                        Thread.sleep(3000);
                        Log.i("ysj", "getBannerLoopTime=" + GudaAd.getBannerLoopTime());
                        Thread.sleep(GudaAd.getBannerLoopTime());
                        // Closing is posted to the UI thread, while the next banner is requested
                        // from this background thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GudaAd.closeBanner();
                            }
                        });
                        GudaAd.showBanner(mActivity, mContainer, bannerCallback, "");
                        UCallback.ADEvent("bannerAdShow", "", "100");
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop for good; nothing here restarts it.
                    e.printStackTrace();
                }
            }
        });
        bannerThread.start();
    }

    //创意UI广告play和close控制线程
    public static void threadInsert() {
        Log.e("ysj", "InsertADclose - " + InsertADClose + "  /BInsertADcLose - " + setChaToShow);

        insertThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first insert appears 13 s after init and calls GudaAd directly, so the
                    // open and InsertADClose flags are not checked for it.
                    Thread.sleep(13000);
                    GudaAd.showInsert(mActivity, insertCallback, ""); //创意外部封装
                    UCallback.ADEvent("insertAdShow", "", "200");

                    while (true) {
                        Thread.sleep(3000);

                        Log.i("ysj", "getInsertAdertRefreshTime=" + GudaAd.getInsertRefreshTime());
                        Thread.sleep(GudaAd.getInsertRefreshTime());

                        // Later inserts go through showInsert; a cycle it skips still waits the
                        // full 3 s plus refresh time before the next try.
                        showInsert();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        insertThread.start();
    }

    /**
     * False while an insert is open: insertCallback clears it on OPEN and sets it on CLICK, CLOSE
     * and ERROR.
     */
    private static boolean setChaToShow = true;

    // 插屏广告，已有一个打开时不再显示
    public static void showInsert() {
        if (setChaToShow && InsertADClose == true) {
            GudaAd.showInsert(mActivity, insertCallback, ""); //创意外部封装
            UCallback.ADEvent("insertAdShow", "", "200");
        }
    }

    /**
     * banner广告回调
     */
    private static GudaAdCallback bannerCallback = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult gudaAdResult) {
            Log.i("ysj", "banner:" + gudaAdResult);
            if (gudaAdResult == GudaAdResult.CLICK) {
                BackGame();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GudaAd.closeBanner();
                    }
                });
                UCallback.ADEvent("bannerAdClick", "state", "002");
            } else if (gudaAdResult == GudaAdResult.CLOSE) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GudaAd.closeBanner();
                    }
                });
                UCallback.ADEvent("bannerAdClose", "state", "003");
            } else if (gudaAdResult == GudaAdResult.OPEN) {
                UCallback.ADEvent("bannerAdPop", "state", "001");
            } else if (gudaAdResult == GudaAdResult.ERROR) {
                UCallback.ADEvent("bannerAdError", "state", "004");
            } else if (gudaAdResult == GudaAdResult.SHIELD) {

            }
        }
    };

    //创意UI插屏广告回调
    private static GudaAdCallback insertCallback = new GudaAdCallback() {
        @Override
        public void result(GudaAdResult gudaAdResult) {
            Log.i("ysj", "insert:" + gudaAdResult);
            if (gudaAdResult == GudaAdResult.CLICK) {
                setChaToShow = true;
                NativeAdActivity.setByBADN = true;
                InterstitialActivity.setByBADI = true;

                BackGame();
                UCallback.ADEvent("insertAdClick", "state", "002");
            } else if (gudaAdResult == GudaAdResult.CLOSE) {
                setChaToShow = true;
                NativeAdActivity.setByBADN = true;
                InterstitialActivity.setByBADI = true;

                UCallback.ADEvent("insertAdClose", "state", "003");
            } else if (gudaAdResult == GudaAdResult.OPEN) {
                setChaToShow = false;
                NativeAdActivity.setByBADN = false;
                InterstitialActivity.setByBADI = false;

                UCallback.ADEvent("insertAdPop", "state", "001");
            } else if (gudaAdResult == GudaAdResult.ERROR) {
                setChaToShow = true;
                NativeAdActivity.setByBADN = true;
                InterstitialActivity.setByBADI = true;

                UCallback.ADEvent("insertAdError", "state", "004");
            } else if (gudaAdResult == GudaAdResult.SHIELD) {

            }
        }
    };

    //点击广告后延时回到游戏
    private static void BackGame() {
        // Only on API levels above 23; on older devices a click does nothing extra. Each call
        // starts its own delay thread, and after 4 s it calls SystemHelper.setTopApp.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(4000);
                        SystemHelper.setTopApp(mContext);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    // 视频广告-------------------------------------------------------------------------------------------
    // 读取视频广告位
    static void getPositionVideo() {
        // Only the first line of v.txt is used, split on commas, so "a,b" gives two placement ids.
        // A missing, empty or unreadable file gives none.
        String line = getAssets("v.txt");
        positionV = line == null ? new String[0] : line.split(",");
    }

    /**
     * 获取一行
     */
    public static String getAssets(String fileName) {
        // Both readers are closed on every path; any exception, including a missing asset, is
        // printed and the method returns null.
        try (InputStreamReader inputReader = new InputStreamReader(
                    mActivity.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            // Reads only the first line; an empty file gives null here and so null from the
            // method.
            String line = bufReader.readLine();
            if (line != null) {
                return line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called right after a successful load, so a null response only happens if it is reached some
     * other way, which shows the no-ad toast.
     */
    private static void showVideo() {
        if (mVideoADResponse != null) {
            // The bridge is stored before playback starts so that onResume and onPause reach the
            // ad while it plays.
            setActivityBridge(mVideoAD.getActivityBridge());
            mVideoADResponse.playVideoAD(mActivity);
        } else {
            Toast.makeText(mContext, "本地没有广告", Toast.LENGTH_SHORT).show();
        }
    }
    private static void setActivityBridge(ActivityBridge activityBridge) {
        mActivityBridge = activityBridge;
    }
    //Video请求广告
    public static void getVideoAD() {
        // Wraps the index before it is used, so ids rotate in file order. With "a,b,c" successive
        // requests use a, b, c, a. positionV must already be filled by init; with no ids the
        // request fails at once.
        if (positionV.length == 0) {
            adInCallBack.ADControl(30);
            return;
        }
        if (positonIndexVideo == positionV.length) {
            positonIndexVideo = 0;
        }

        Log.d("ysj", "getVideoAD - " + positionV[positonIndexVideo]);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(positionV[positonIndexVideo]);
        positonIndexVideo++;

        // A new video ad object is built for every request. Codes sent to adInCallBack: 30 for
        // load failure, playback error or no ids, 11 on completion, 12 when the user closes early,
        // 44 when closed after completion, 31 when requests are too frequent; network errors and
        // request limits are only logged.
        mVideoAD = new VivoVideoAd(mActivity,builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse videoAdResponse) {
                Log.d("ysj", "广告请求成功");
                // Storing the response and then calling showVideo means every successful load
                // leads straight to playback.
                mVideoADResponse = videoAdResponse;
                showVideo();
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("ysj", "广告请求失败：" + s);
                adInCallBack.ADControl(30);
            }

            @Override
            public void onVideoStart() {
                Log.d("ysj", " ");
            }

            @Override
            public void onVideoCompletion() {
                Log.d("ysj", "视频播放完成，奖励发放成功");
                adInCallBack.ADControl(11);
            }

            @Override
            public void onVideoClose(int closeType) {
                Log.d("ysj", "视频播放被用户中断");
                adInCallBack.ADControl(12);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.d("ysj", "视频播放完成，回到游戏界面");
                adInCallBack.ADControl(44);
            }

            @Override
            public void onVideoError(String s) {
                Log.d("ysj", "视频播放错误：" + s);
                adInCallBack.ADControl(30);
            }

            @Override
            public void onFrequency() {
                Log.d("ysj", "广告请求过于频繁");
                adInCallBack.ADControl(31);
            }

            @Override
            public void onNetError(String s) {
                Log.d("ysj", "网络错误：" + s);
            }

            @Override
            public void onRequestLimit() {
                Log.d("ysj", "限制视频请求");
            }
        });
        // Starts the request; all results arrive through the listener above.
        mVideoAD.loadAd();
    }

    // 生命周期
    public static void onResume() {
        // Stays null until the first video plays, so earlier lifecycle calls do nothing.
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    public static void onPause() {
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }
}
