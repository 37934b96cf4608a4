package com.norlevik.callback;

import com.alsatra.gusdk.AlsaTraCallback;

/**
 * The game's side of the SDK: the config that init sets, the event page, the pay results and the
 * customer-service contacts.
 */
public abstract class KindnessCallbackBase implements AlsaTraCallback {
	public abstract void setVersionInfo(int versionInfo);
	
	public abstract void showFinger(int showFinger);
	
	public abstract void setKong(int controlBuy, int controlScreen, int showTip, int showHDTip);
	
	public abstract void setHappiness(int packageType, float packageDelay, int dropGiftFree);
	
	public abstract void setdrop(int dropGiftA, int dropGiftB, int dropGiftC);
	
	public abstract void setOtherKong(String yd, String lt, String dx);
	
	public abstract void showActivity();
	
	public abstract void hideActivity();
	
	public abstract void payFaild();
	
	public abstract void payCancal();
	
	public abstract void setKefuInfo(String phone, String qq, String email);
}
