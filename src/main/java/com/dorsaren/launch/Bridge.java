/*
 * Exposes one shared object whose methods the game side calls to read configuration flags, start
 * video ads, place orders, exit and open contact screens. Results go back to the game by
 * UnityPlayer.UnitySendMessage to the UICommunicator object. Most getters forward to the
 * GameConfig or SDKManager singletons, and several return fixed constants. Orders and the
 * exit-with-UI request are posted as Message objects to the SDKManager's kindness handler instead
 * of running on the caller's thread.
 */
package com.dorsaren.launch;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.LCSDK.Ed_ShowActive;
import com.LCSDK.TelephoneUtils;
import com.alsatra.gusdk.AlsaTra;
import com.alsatra.othersdk.otherClass;
import com.alsatra.sdk.GameConfig;
import com.alsatra.sdk.SDKManager;
import com.norlevik.kindness.KindnessSDK;
import com.unity3d.player.UnityPlayer;

public class Bridge 
{
	private static final String TAG = Bridge.class.getName();
	static Bridge s_instance;
	
	/**
	 * Lazily creates the shared instance on the first call and returns that same object on every
	 * later call.
	 */
	public static Bridge Instance()
	{
		if (s_instance == null)
		{
			s_instance = new Bridge();
		}
		
		return s_instance;
	}
	
	public int ShowFreeDiamond()
	{
		return 1;
	}
	
	public int ClickFreeDiamond()
	{
		Log.e("liny", "ClickFreeDiamond");
		otherClass.getInstance().VideoAD(true);
		return 0;
	}
	
	/**
	 * Maps ad result codes to SDKManager reports: 11 first sends FreeDiamondCallBack to the game
	 * and then reports 11, 12 reports 12, 30 reports 0, and any other code is ignored.
	 */
	public void VideoCC(int code)
	{
		if(code==11)
		{
			FreeDiamondCallBack();
			SDKManager.getInstance().VideoResust(11);
		}else if(code==12){
			SDKManager.getInstance().VideoResust(12);
		}else if (code==30){
			SDKManager.getInstance().VideoResust(0);
		}
	}
	
	public void FreeDiamondCallBack()
	{
		UnityPlayer.UnitySendMessage("UICommunicator", "FreeDiamondCallBack", "");
	}
	
	/**
	 * Only index values below 100 are forwarded. time is scaled by 1000 and truncated toward zero,
	 * so 1.2345 gives about 1234.5 and then 1234. The return value is 1 whichever branch runs.
	 */
	public int OnTouchDiff(float time, int index){
		Log.e("liny", "OnTouchDiff: time=" + time + " index=" + index);
		if(index < 100)
		{
			int timeIndex = (int)(time * 1000);
			Log.i("liny", "timeIndex - " + timeIndex);
			AlsaTra.jidiTime(timeIndex);
		}
		return 1;
	}
	
	public int DropFree()
	{
		return GameConfig.getInstance().getDropGiftFree();
	}
	
	public void Exit()
	{
		SDKManager.getInstance().getActivity().finish();
	}
	
	public void ExitWithUI()
	{
		// The work runs later on the handler's looper thread, not on the caller's thread.
		SDKManager.getInstance().getKindnessHandler().obtainMessage(KindnessSDK.HANDLER_EXIT).sendToTarget();
	}
	
	public void ViewMoreGame()
	{
		Log.d("@#@","MoreGame");
	}
	
	/**
	 * The pay code travels in Message.obj and is handled later on the handler's thread, so this
	 * call returns before the order is processed.
	 */
	public void Order(String paycode)
	{
		Message orderMessage = SDKManager.getInstance().getKindnessHandler().obtainMessage(KindnessSDK.HANDLER_ORDER);
		orderMessage.obj = paycode;
		orderMessage.sendToTarget();
	}
	
	public int IsMusicEnable()
	{
		return 1;
	}
	
	public String GetConfig()
	{
		Log.d(TAG, "in the GetConfig()");
		return GameConfig.getInstance().getBasicConfig();
	}
	
	public int ActivityControl()
	{
		return GameConfig.getInstance().getHasActivity();
	}
	
	public void GameActStart()
	{
		Log.e("liny", "GameActStart");
		SDKManager.getInstance().startActivity();
		Log.e("liny", "GameActStart Over");
	}
	
	public int DropA()
	{
		return GameConfig.getInstance().getDropGiftA();
	}
	
	public int DropB()
	{
		return GameConfig.getInstance().getDropGiftB();
	}
	
	public int DropC()
	{
		return GameConfig.getInstance().getDropGiftC();
	}
	
	public int DropD()
	{
		return GameConfig.getInstance().getDropGiftD();
	}
	
	public int DropE()
	{
		return GameConfig.getInstance().getDropGiftE();
	}
	
	/**
	 * Remaps the SDK operator code: -1 and 2 both become 0, and any other value goes up by one, so
	 * 0 returns 1, 1 returns 2 and 3 returns 4.
	 */
	public int OSneeds()
	{
		int operator = SDKManager.getInstance().getCurrentOperator();
		Log.d(TAG, "operator="+operator);
		
		if(operator == -1 || operator == 2)
		{
			operator = 0;
		}else{
			operator = operator + 1;
		}
		
		Log.d(TAG, "operator2="+operator);
		return operator;
	}
	
	public int ShowTip()
	{
		return GameConfig.getInstance().getShowTip();
	}
	
	public int ShowTipHD()
	{
		return GameConfig.getInstance().getShowHDTip();
	}
	
	public int Buy()
	{
		return GameConfig.getInstance().getControlBuy();
	}
	
	public String AddCharacters()
	{
		return SDKManager.getInstance().getCharacters();
	}
	
	public int ScreenControl()
	{
		return  GameConfig.getInstance().getControlScreen();
	}
	
	public int MMVersion()
	{
		return 0;
	}
	
	public float PackageDelayTime()
	{
		return GameConfig.getInstance().getPackageDelay();
	}
	
	public int PackageType()
	{
		return GameConfig.getInstance().getPackageType();
	}
	
	public int TouShu()
	{
		return 0;
	}
	
	public int PaymentForCancel()
	{
		return 1;
	}
	
	public int V_Image()
	{
		return GameConfig.getInstance().getVersionInfo();
	}

	public String TouShuPhoneNumber()
	{
		return GameConfig.getInstance().getComplaintPhone();
	}
	
	public int TouShuPhoneUI()
	{
		return 0;
	}
	
	public String TouShuQQNumber()
	{
		return GameConfig.getInstance().getComplaintQQ();
	}

	public String TouShuQQEmail()
	{
		return GameConfig.getInstance().getComplaintEmail();	
	}
	
	/**
	 * Builds a view intent whose URI ends with the configured number and starts it from the
	 * current activity. Any Throwable, such as no app handling the URI, is caught and ignored, and
	 * 0 is returned either way.
	 */
	public int TouShuQQUI()
	{
		try {
			
			Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" 
							+ TouShuQQNumber()));
			
			UnityPlayer.currentActivity.startActivity(intent);
		
		} catch (Throwable ex) {
		
		}	
		
		return 0;
	}
	
	/**
	 * Joins ID and count with a colon, so ID 3 and count 5 arrive at the game as "3:5".
	 */
	public void GameActGift(int ID,int count)
	{
		UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID+":"+count);
	}
	
	public int ClickLogoCallBack()
	{
		SDKManager.getInstance().openOtherPay();
		return 1;
	}
	
	public void FirstGameStart()
	{
		try{
			UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
		}
		catch(Throwable ex)
		{
			
		}
	}
	
	/**
	 * Sends five comma-separated fields in this order: IMEI, IMSI, MAC address, version code and
	 * channel ID. If any lookup throws, nothing is sent.
	 */
	public void PhoneBasicInformation()
	{
		String info; 
		try{
			info = TelephoneUtils.getIMEI(UnityPlayer.currentActivity)+","+TelephoneUtils.getIMSI(UnityPlayer.currentActivity)+","+Ed_ShowActive.getMacAddress(UnityPlayer.currentActivity)+","+this.VersionCode()+","+String.valueOf(TelephoneUtils.getChannelID(UnityPlayer.currentActivity, "channelId"));
			UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation", info);
		}catch(Throwable ex){
		
		}		
	}
	
	/**
	 * Asks the package manager for this app's own package info and returns its versionCode as a
	 * decimal string.
	 */
	public String VersionCode()
	{
	   PackageInfo pinfo = null;
	try {
		    pinfo = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(),PackageManager.GET_CONFIGURATIONS);
	    } catch (PackageManager.NameNotFoundException e) {
		    e.printStackTrace();
	    }
	return String.valueOf(pinfo.versionCode);
}
	
}
