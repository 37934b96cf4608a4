package com.norlevik.kindness;

import android.os.Handler;
import android.os.Message;

/**
 * Made by KindnessSDK.init on the UI thread; Bridge sends it the game's orders and exits.
 */
public class KindnessHandler extends Handler {
	private KindnessSDK mSDK;
	
	public KindnessHandler(KindnessSDK sdk) {
		mSDK = sdk;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case KindnessSDK.HANDLER_ORDER:
			String payId = (String) msg.obj;
			mSDK.setPayId(payId);
			mSDK.pay(payId);
			break;
		case KindnessSDK.HANDLER_EXIT:
			mSDK.exit();
			break;
		}
	}
}
