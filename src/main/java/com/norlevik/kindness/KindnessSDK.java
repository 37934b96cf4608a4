/*
 * Abstract facade a game activity drives: an init overload stores the callback, then setup runs on
 * the UI thread, reads config files, pushes flags to the callback, starts AlsaTra after 1000 ms
 * and polls until otherClass may start. pay runs at most one purchase at a time; payment either
 * refuses when the operator config lacks the current operator or routes by AlsaTra.j1 to AlsaTra
 * or otherClass, with results reported through the callback. Only orderSuccess, orderFail and
 * orderCancel clear the in-progress flag, via payResult. Activity and context are static, so the
 * last init to run wins for every instance and static helper.
 */
package com.norlevik.kindness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.gusdk.PhoneUtils;
import com.alsatra.gusdk.Shiming;
import com.alsatra.othersdk.ADInsertCallBack;
import com.alsatra.othersdk.AlsaTraOtherCallback;
import com.alsatra.othersdk.AlsaTraOtherInitCallback;
import com.alsatra.othersdk.otherClass;
import com.dorsaren.launch.Bridge;
import com.norlevik.activity.StartActivity;
import com.norlevik.activity.WebActivityBase;
import com.norlevik.callback.IssuePropListener;
import com.norlevik.callback.KindnessCallbackBase;
import com.norlevik.callback.OrderCallback;
import com.norlevik.config.FileConfig;
import com.norlevik.statistics.Statistics;
import com.norlevik.statistics.UmengEvent;
import com.norlevik.tools.FileTools;
import com.norlevik.tools.KindnessTools;

import java.util.Timer;
import java.util.TimerTask;

public abstract class KindnessSDK {
	public static final int HANDLER_ORDER = 0;
	public static final int HANDLER_EXIT = 1;
	/**
	 * exit skips otherExit while this is true and then resets it to false, so setting it
	 * suppresses exactly one exit call.
	 */
	public static boolean isExiting = false;
    /**
     * Polled by the timer in otherSDKInitDetection: true lets otherClass start on the first tick,
     * and false holds it back for up to 30 s.
     */
    public static  boolean isAllowOtherSDKInit = true;
	protected static final String PAY_ID_UNICOM_MONTHLY = "99";
	protected static final String PAY_ID_MOBILE_MONTHLY = "199";
	/**
	 * Static and null until init runs on the UI thread; apart from showCertificationDialog,
	 * methods use it without a null check, so init must have run first.
	 */
	private static Activity mActivity;
	private static Context mContext;
	@SuppressWarnings("unused")
	private static final String TAG = "@#@";
	public static  int sProvidersType = 0;
	private KindnessCallbackBase mSDKCallback;
	private WebActivityBase mWebActivity;
	private KindnessHandler mKindnessHandler;
	private IssuePropListener mIssuePropListener;
	/**
	 * Index into FileConfig.OPERATOR_KEYS; payment checks that key against
	 * OperatorConfiguration.txt.
	 */
	private int mCurrentOperator = 0;
	private String mBack_url = "http://app.example:9448/complain/link.php";
	/**
	 * When true, payResult skips its toast once and resets the flag; payment always sets it back
	 * to false before paying.
	 */
	private boolean isUnicomMonthly = false;
	private Statistics mStatistics;
	/**
	 * Set by pay and cleared only in payResult, so further pay calls are ignored until
	 * orderSuccess, orderFail or orderCancel runs.
	 */
	private boolean isPaying;
	private String mPayId = "";
	/**
	 * First delay of the poll timer in ms; setOtherInitDelay affects the timer only if it is
	 * called before init reaches otherSDKInitDetection.
	 */
	private long mOtherInitDelay = 2000;
	
	
	/**
	 * Does nothing until init has set mActivity; isToNext goes into a Shiming static before the
	 * dialog is shown.
	 */
	public static void showCertificationDialog(boolean isToNext) {
		if (mActivity != null) {
			Shiming.isToNext = isToNext;
			Shiming.showCustomizeDialog(mActivity, mActivity);
		}
	}
	/**
	 * Must run on the UI thread: new Handler() binds to the current looper, and mSDKCallback is
	 * used without a null check, so the public init overloads set it before posting here.
	 */
	@SuppressLint("NewApi")
	private void init(Activity activity) {
		mContext = activity;
		mActivity = activity;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4全屏
			//底部虚拟导航栏半透明
			mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Re-hides the navigation bar on every system UI visibility change, so it does not
			// stay visible after the user reveals it.
			mActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						KindnessTools.hideNavigationBar(mActivity);
					}
				}
			);
		}
		mKindnessHandler = new KindnessHandler(this);
		//获取运营商
		sProvidersType = PhoneUtils.getProvidersType(mContext);
		String GameVersionInfo = FileTools.getStrValueOfFile(mContext, "KindnessConfig.txt", "GameVersionInfo");
		// A missing or empty key skips the call; a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		if (!TextUtils.isEmpty(GameVersionInfo)) {
			mSDKCallback.setVersionInfo(Integer.parseInt(GameVersionInfo));
		}
		String ShowFinger = FileTools.getStrValueOfFile(mContext, "KindnessConfig.txt", "ShowFinger");
		if (!TextUtils.isEmpty(ShowFinger)) {
			mSDKCallback.showFinger(Integer.parseInt(ShowFinger));
		}
		activity_init();//活动初始化
		setStatistics(UmengEvent.getInstance(getContext()));
		KindnessTools.getKefuInfoByNet(mActivity, mBack_url, mSDKCallback);
		KindnessTools.hideNavigationBar(mActivity);
		if (mSDKCallback != null) {
			mSDKCallback.setKong(0, 1, 1, 0);
			mSDKCallback.setHappiness(sProvidersType, 1, 0);
			mSDKCallback.setdrop(0, 0, 0);
			// The three kz.txt values are passed as read, including null for a missing key.
			mSDKCallback.setOtherKong(FileTools.getStrValueOfFile(mContext, "kz.txt", "ydbao"), FileTools.getStrValueOfFile(mContext, "kz.txt", "ltbao"), FileTools.getStrValueOfFile(mContext, "kz.txt", "dxbao"));
		}
		// AlsaTra starts 1000 ms after the rest of init, on this thread's looper.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				AlsaTra.getInstance().init(mActivity, mContext, true, true, mSDKCallback);
			}
		}, 1000);
        // Polling for otherClass starts right away, while the AlsaTra start is still pending on
        // the Handler.
        otherSDKInit();
	}
	
	private void initInMainThread(final Activity activity) {
		// runOnUiThread runs init immediately when already on the UI thread; otherwise it posts
		// it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				init(activity);
			}
		});
	}
	
	
	public void init(final Activity activity, KindnessCallbackBase callBackBase) {
		// The callback is stored before the thread switch so init sees it.
		mSDKCallback = callBackBase;
        initInMainThread(activity);
	}
	
	public void init(final Activity activity, KindnessCallbackBase callBackBase, WebActivityBase webActivity) {
		mSDKCallback = callBackBase;
		mWebActivity = webActivity;
        initInMainThread(activity);
	}
	
	private void otherSDKInit() {
        otherSDKInitDetection();
	}



	private void otherSDKInitDetection() {
        // Fills myCom.payMap, which getMap reads in the otherClass branch of payment.
        myCom.putMap(mContext);
        final long startTime = System.currentTimeMillis();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer fires on its own thread every 300 ms after mOtherInitDelay. With 2000
                // ms and the flag false, the tick at 29900 ms is not past 30000, so init starts at
                // the 30200 ms tick. Cancelling first keeps it from starting twice.
                if ((isAllowOtherSDKInit || System.currentTimeMillis() - startTime > 30000)) {
                    timer.cancel();
                    mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							otherClass.getInstance().init(mContext, mActivity, new AlsaTraOtherInitCallback(){
										@Override
										public void payQuery(String prodName, boolean isPaySuccess) {
											// The toast appears only when a listener is set and
											// reports that it issued the prop.
											if (mIssuePropListener != null && mIssuePropListener.issueProp(prodName, isPaySuccess)) {
												KindnessTools.showToast(mActivity, "\""+ prodName +"\"确认支付成功，补发道具完成！");
											}
										}
									}, new ADInsertCallBack() {
										public void onPress(final int control) {

										}
										
										@Override
										public void ADControl(int control) {
                                            Bridge.Instance().VideoCC(control);
                                        }
								});
						}
					});
                }
            }
        }, mOtherInitDelay, 300);
	}



	private void activity_init() {
		new Thread(new Runnable() {
			public void run() {
				// Runs on a worker thread, so showActivity, hideActivity and mWebActivity.init are
				// called off the UI thread.
				if ("1".equals(PhoneUtils.showHuoDong(mActivity)) && mWebActivity != null) {
					mSDKCallback.showActivity();
					mWebActivity.init(mContext);
				} else {
					mSDKCallback.hideActivity();
				}
			}
		}).start();
	}
	
	public void openOtherPay() {
		AlsaTra.isToOtherPay(true);
		KindnessTools.showToast(mActivity, "第三方支付已开启");
	}
	
	protected void setIssuePropListener(IssuePropListener issuePropListener) {
		mIssuePropListener = issuePropListener;
	}
	
	public void startActivity() {
		StartActivity.start(mActivity, mWebActivity);
	}
	
	public void pay(final String payId) {
		// Calls made while a payment is running are dropped silently, not queued.
		if (!isPaying) {
			isPaying = true;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					payment(payId);
				}
			});
		}
	}
	
	private void payment(final String payId) {
		// Payment is refused only when the file exists and lacks the current operator's field;
		// without the file there is no check. The refusal is reported as orderFail 500 ms later.
		if (FileTools.isExistFile(mContext, "OperatorConfiguration.txt") && !FileTools.checkField(mContext, "OperatorConfiguration.txt", FileConfig.OPERATOR_KEYS.get(mCurrentOperator))) {
			Toast.makeText(mContext, "支付失败，当前运营商未开通！", Toast.LENGTH_SHORT).show();
			payFaildDelayed();
		} else {
			isUnicomMonthly = false;
            // j1 == 0 pays through AlsaTra; any other value pays through otherClass using the
            // mapped entity.
            if(AlsaTra.j1 == 0){
                AlsaTra.getInstance().pay(payId, isEgame(), mSDKCallback, mSDKCallback);
            }else {

                // getMap returns null for a payId that putMap did not load from the payId list.
                otherClass.getInstance().pay(getMap(payId).getGoodNames(), getMap(payId).getOtherPrice(), new AlsaTraOtherCallback() {
                    @Override
                    public void paySusses() {
                        mSDKCallback.orderSuccess();
                    }

                    @Override
                    public void payFaild(String s) {
                        mSDKCallback.payFaild();
                    }

                    @Override
                    public void payCancal() {
                        mSDKCallback.payCancal();
                    }
                });
            }
		}
	}

    /**
     * Looks up the entity loaded by myCom.putMap; payMap is null until that has run.
     */
    public static entity getMap(String payid){
        return myCom.payMap.get(payid);
    }
	
	public void payCancel(final String payCode) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// c1 values 1 and 3 retry the pay through AlsaTra; all others report failure after
				// 500 ms.
				if (AlsaTra.c1 == 1 || AlsaTra.c1 == 3) {
					AlsaTra.getInstance().pay(payCode, mSDKCallback, mSDKCallback);
				} else {
					payFaildDelayed();
				}
			}
		});
	}
	
	private void payFaildDelayed() {
		// The Handler binds to the calling thread's looper; callers reach this from UI-thread
		// runnables.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mSDKCallback.orderFail();
			}
		}, 500);
	}
	
	public void orderSuccess(final OrderCallback orderCallback) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The callback receives the stored mPayId, which only setPayId changes, not the
				// payId given to pay.
				orderCallback.execute(getPayId());
				payResult(true);
			}
		});
	}
	
	public void orderFail(final OrderCallback orderCallback) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				orderCallback.execute(getPayId());
				payResult(false);
			}
		});
	}
	
	public void orderCancel(final OrderCallback orderCallback) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				orderCallback.execute(getPayId());
				payResult(false);
			}
		});
	}
	
	public void exit() {
		if (!isExiting) {
			// Reached only when isExiting is false; either way the flag ends up false.
			AlsaTra.getInstance().otherExit(mSDKCallback);
		}
		isExiting = false;
	}
	
	public void onResume() {
		AlsaTra.getInstance().onResume();
        otherClass.getInstance().onResume();
	}
	
	public void onPause() {
		AlsaTra.getInstance().onPause();
        otherClass.getInstance().onPuase();
	}
	
	public void onDestroy() {
        otherClass.getInstance().onDestroy();
        // Ends the whole process right after otherClass is destroyed; AlsaTra gets no destroy call
        // here.
        System.exit(0);
	}
	
	protected boolean isEgame() {
        // Returns true unless the GuDaWord.txt value is exactly "0", so a missing key counts as
        // true.
        String isEgameStr = FileTools.getStrValueOfFile(mContext, "GuDaWord.txt", "isEgame");
        if (isEgameStr == null || !"0".equals(isEgameStr)) {
			return true;
		}
		return false;
	}
	
	public void setCurrentOperator(int CurrentOperator) {
		mCurrentOperator = CurrentOperator;
	}
	
	public int getCurrentOperator() {
		return mCurrentOperator;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public KindnessCallbackBase getSDKCallback() {
		return mSDKCallback;
	}
	
	public KindnessHandler getKindnessHandler() {
		return mKindnessHandler;
	}
	
	public void setBack_url(String back_url) {
		mBack_url = back_url;
	}
	
	public Statistics getStatistics() {
		return mStatistics;
	}

	public void setStatistics(Statistics statistics) {
		this.mStatistics = statistics;
	}
	
	public String getPayId() {
		return mPayId;
	}
	
	public void setPayId(String payId) {
		mPayId = payId;
	}
	
	private void payResult(boolean isSuccess) {
		// Clears the pay guard first, so a new pay is accepted even when the toast is skipped for
		// a monthly order.
		isPaying = false;
		if (isSuccess) {
			if (!isUnicomMonthly) {
				Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
			} else {
				isUnicomMonthly = false;
			}
		} else {
			if (!isUnicomMonthly) {
				Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
			} else {
				isUnicomMonthly = false;
			}
		}
	}
	
	public void setOtherInitDelay(long delay) {
		mOtherInitDelay = delay;
	}

	public static void AddMoreGameBtn(boolean isHavkefu) {
        // Forwarded directly to the otherClass singleton; it does not depend on init having run.
        otherClass.getInstance().showMoreGame(isHavkefu);
	}


}
