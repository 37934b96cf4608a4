/*
 * Singleton that receives the SDK's configuration and payment events as a KindnessCallbackBase and
 * keeps the values for later reads. The set, show and hide callbacks only store fields, and the
 * getters return them; the ints start at 0, the three Kong strings at null and the complaint
 * contacts at empty strings. Pay outcomes go through SDKManager, and the two OrderCallback fields
 * forward the pay id to the Unity object UICommunicator as PaySuccess or PayFail. getBasicConfig
 * joins the finger flag to the Kong string that KindnessSDK.sProvidersType selects.
 */
package com.alsatra.sdk;

import com.norlevik.callback.KindnessCallbackBase;
import com.norlevik.callback.OrderCallback;
import com.norlevik.kindness.KindnessSDK;
import com.unity3d.player.UnityPlayer;

/**
 * The program's callback for the SDK, and the store of the config that Bridge hands to the game.
 */
public class GameConfig extends KindnessCallbackBase {
    /**
     * Created by the first getInstance call.
     */
    private static GameConfig sInstance;
    private int mVersionInfo;
    private int mShowFinger;
    /**
     * 1 after showActivity, 0 after hideActivity and at start.
     */
    private int mHasActivity;
    private int mControlBuy;
    private int mControlScreen;
    private int mShowTip;
    private int mShowHDTip;
    private int mPackageType;
    private float mPackageDelay;
    private int mDropGiftFree;
    private int mDropGiftA;
    private int mDropGiftB;
    private int mDropGiftC;
    private int mDropGiftD;
    private int mDropGiftE;
    private String mYdKong;
    private String mLtKong;
    private String mDxKong;
    /**
     * Empty rather than null, so readers get "" until setKefuInfo runs.
     */
    private String mComplaintPhone = "";
    private String mComplaintQQ = "";
    private String mComplaintEmail = "";

    /**
     * One instance is reused for every order; the pay id is passed to the game unchanged, so order
     * "1" reaches Unity as PaySuccess with message 1.
     */
    private final OrderCallback mPaySuccess = new OrderCallback() {
        @Override
        public void execute(String payId) {
            UnityPlayer.UnitySendMessage("UICommunicator", "PaySuccess", payId);
        }
    };

    /**
     * As mPaySuccess but sends PayFail; shared by orderFail and payFaild.
     */
    private final OrderCallback mPayFail = new OrderCallback() {
        @Override
        public void execute(String payId) {
            UnityPlayer.UnitySendMessage("UICommunicator", "PayFail", payId);
        }
    };

    public static GameConfig getInstance() {
        if (sInstance == null) {
            sInstance = new GameConfig();
        }
        return sInstance;
    }

    @Override
    public void setVersionInfo(int versionInfo) {
        mVersionInfo = versionInfo;
    }

    @Override
    public void showFinger(int showFinger) {
        mShowFinger = showFinger;
    }

    @Override
    public void setKong(int controlBuy, int controlScreen, int showTip, int showHDTip) {
        mControlBuy = controlBuy;
        mControlScreen = controlScreen;
        mShowTip = showTip;
        mShowHDTip = showHDTip;
    }

    @Override
    public void setHappiness(int packageType, float packageDelay, int dropGiftFree) {
        mPackageType = packageType;
        mPackageDelay = packageDelay;
        mDropGiftFree = dropGiftFree;
    }

    @Override
    public void setdrop(int dropGiftA, int dropGiftB, int dropGiftC) {
        mDropGiftA = dropGiftA;
        mDropGiftB = dropGiftB;
        mDropGiftC = dropGiftC;
    }

    @Override
    public void setOtherKong(String yd, String lt, String dx) {
        mYdKong = yd;
        mLtKong = lt;
        mDxKong = dx;
    }

    @Override
    public void showActivity() {
        mHasActivity = 1;
    }

    @Override
    public void hideActivity() {
        mHasActivity = 0;
    }

    @Override
    public void setKefuInfo(String phone, String qq, String email) {
        mComplaintPhone = phone;
        mComplaintQQ = qq;
        mComplaintEmail = email;
    }

    @Override
    public void orderSuccess() {
        SDKManager.getInstance().orderSuccess(mPaySuccess);
    }

    @Override
    public void orderFail() {
        SDKManager.getInstance().orderFail(mPayFail);
    }

    /**
     * Takes the same path as orderFail, so both end in a PayFail message.
     */
    @Override
    public void payFaild() {
        SDKManager.getInstance().orderFail(mPayFail);
    }

    @Override
    public void payCancal() {
        // Passes the pay id SDKManager stored rather than a callback; the tests show a cancel
        // either retries the order or sends PayFail 500 ms later.
        SDKManager.getInstance().payCancel(SDKManager.getInstance().getPayId());
    }

    @Override
    public void exitGame() {
        SDKManager.getInstance().getActivity().finish();
    }

    /**
     * The finger value, ';', then the kz.txt value of the SIM's operator.
     */
    public String getBasicConfig() {
        // The mobile value is the default, so any sProvidersType other than 1 or 2, such as 0,
        // selects mYdKong.
        String kong = mYdKong;
        if (KindnessSDK.sProvidersType == 1) {
            kong = mLtKong;
        } else if (KindnessSDK.sProvidersType == 2) {
            kong = mDxKong;
        }
        // Example: finger 1 with provider type 1 and mLtKong "a" gives "1;a"; a null kong is
        // concatenated as the text "null".
        return mShowFinger + ";" + kong;
    }

    public int getVersionInfo() {
        return mVersionInfo;
    }

    public int getHasActivity() {
        return mHasActivity;
    }

    public int getControlBuy() {
        return mControlBuy;
    }

    public int getControlScreen() {
        return mControlScreen;
    }

    public int getShowTip() {
        return mShowTip;
    }

    public int getShowHDTip() {
        return mShowHDTip;
    }

    public int getPackageType() {
        return mPackageType;
    }

    public float getPackageDelay() {
        return mPackageDelay;
    }

    public int getDropGiftFree() {
        return mDropGiftFree;
    }

    public int getDropGiftA() {
        return mDropGiftA;
    }

    public int getDropGiftB() {
        return mDropGiftB;
    }

    public int getDropGiftC() {
        return mDropGiftC;
    }

    public int getDropGiftD() {
        return mDropGiftD;
    }

    public int getDropGiftE() {
        return mDropGiftE;
    }

    public String getComplaintPhone() {
        return mComplaintPhone;
    }

    public String getComplaintQQ() {
        return mComplaintQQ;
    }

    public String getComplaintEmail() {
        return mComplaintEmail;
    }
}
