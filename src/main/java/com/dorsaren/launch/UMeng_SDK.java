/*
 * Forwards game analytics and payment events to the Umeng analytics agents and to the SDKManager
 * statistics object, all through static methods and fields. Numeric product codes are looked up in
 * two parallel maps to get the price and name used in payment reports. init registers a callback
 * so that ad events arrive at OnEvent. OnEvent uses the static m_activity field, which init does
 * not set. Some reports go out only when AlsaTra.u1 is non-zero.
 */
package com.dorsaren.launch;

import android.app.Activity;
import android.util.Log;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.othersdk.UmengADStrackCallBack;
import com.alsatra.othersdk.otherClass;
import com.alsatra.sdk.SDKManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMeng_SDK {
	
	public static Activity m_activity = null;
	
	/**
	 * Keys "1" to "15" map a product code to the cash amount passed to UMGameAgent.pay. umeng_name
	 * uses the same keys to give the item name.
	 */
	public static HashMap<String,Double> umeng_price = new HashMap<String,Double>(){
		{
			put("1",6.0);
			put("2",15.0);
			put("3",30.0);
			put("4",6.0);
			put("5",3.0);
			put("6",10.0);
			put("7",10.0);
			put("8",20.0);
			put("9",15.01);
			put("10",15.0);
			put("11",8.0);
			put("12",20.0);
			put("13",3.0);
			put("14",30.0);
			put("15",0.1);
		}
	};
	
	public static HashMap<String,String> umeng_name = new HashMap<String,String>()
	{
		{
			put("1","小钻石");
			put("2","钻石礼盒");
			put("3","钻石宝盒");
			put("4","无敌大招");
			put("5","复活礼包");
			put("6","体力大支援");
			put("7","无敌超人强");
			put("8","可爱菲菲");
			put("9","召唤小呆呆");
			put("10","超值礼包");
			put("11","一键满级");
			put("12","道具大礼盒");
			put("13","关卡解锁");
			put("14","通关精英礼盒");
			put("15","新手礼包");
		}
	};
	
	public static void init(Activity act) 
	{
		// The anonymous callback passes each ad event's name, key and value straight to OnEvent.
		otherClass.getInstance().UmengADinitCallBack(act, new UmengADStrackCallBack() {
		
			@Override
			public void ADEvent(String name, String key, String value) {
				OnEvent(name, key, value);
			}
		});
	}
	//客户端基础使用接口实现
	public static void OnPause(Activity act)
	{
		Log.i("@#@ysj","OnPause UM");
		SDKManager.getInstance().getStatistics().userPause();
	}
	
	public static void OnResume(Activity act)
	{
		SDKManager.getInstance().getStatistics().userResume();
	}
	
	/**
	 * index must be a decimal integer string, because Integer.parseInt throws
	 * NumberFormatException otherwise, including on null or empty input.
	 */
	public static void StartLevel(String index)
	{
		Log.e("liny", "StartLevel level=" + index);
		SDKManager.getInstance().getStatistics().levelStart(Integer.parseInt(index));
	}
	
	public static void FailLevel(String index)
	{
		Log.e("liny", "FailLevel");
		SDKManager.getInstance().getStatistics().levelFail(Integer.parseInt(index));
	}
	
	public static void GiftName(String gift_name)
	{
		Log.d("liny", "openGift name:"+gift_name);
		SDKManager.getInstance().getStatistics().openGift(gift_name);
	}
	
	/**
	 * Picks the showChaAd argument by level parity: even levels pass 0 and odd levels pass 1, so
	 * level 7 gives 7 % 2 = 1. A negative odd level gives -1, which also takes the else branch.
	 */
	public static void FinishLevel(String index)
	{
		Log.e("ysj", "FinishLevel level=" + index);
		int level = Integer.parseInt(index);
		level = level % 2;
		if (level == 0){
			otherClass.getInstance().showChaAd(0);
		}else{
			otherClass.getInstance().showChaAd(1);
		}
		SDKManager.getInstance().getStatistics().levelFinish(Integer.parseInt(index));
		
	}
	
	//自定义事件接口实现
	public static void PayMent(String money,int index)
	{
		// money selects both the price and the name. For example, "3" reports 30.0 with the third
		// name, a quantity of 1, a price of 0.0 and the given index.
		if (AlsaTra.u1 != 0) 
		{
			UMGameAgent.pay(umeng_price.get(money), umeng_name.get(money),1,0.0,index);
		}
	}
	
	/**
	 * Passes its arguments through unchanged and, unlike the product-code overload, does not check
	 * u1.
	 */
	public static void PayMent(double cash,String source, int coin,double price,int index)
	{
		UMGameAgent.pay(cash,source,coin,price,index);
	}
	
	public static void Use(String item,int amount,double price)
	{
		Log.e("liny", "item="+item+" number="+amount+" price="+price);
		UMGameAgent.use(item, amount, price);
	}
	
	public static void Buy(String item,int amount,double price)
	{
		Log.e("liny", "item="+item+" number="+amount+" price="+price);
		UMGameAgent.buy(item, amount, price);
	}
	
	//暂停事件转交 OnPause，其余事件在统计开启时上报
	public static void OnEvent(String name,String key,String value)
	{
		Log.e("liny", "name="+name+" key="+key+" value="+value);
		// equals is called on name and key, so both must be non-null.
		if(name.equals("interrupt")&&key.equals("pause"))
		{
			OnPause(m_activity);
		}else{
			// Every event except the interrupt/pause pair is reported under its own name, but only
			// while AlsaTra.u1 is non-zero; otherwise it is dropped.
			if (AlsaTra.u1 != 0){
			HashMap<String,String>  umeng_event = new HashMap<String,String>();
			// key and value become the "type" and "quantity" attributes, the same shape used by
			// Purchase and the methods after it.
			umeng_event.put("type",key);
			umeng_event.put("quantity",value);
			MobclickAgent.onEvent(m_activity,name,umeng_event);
			}
		}
	}
	
	//此方法统计购买事件
	public static void Purchase(Activity act,String type,String quantity)
	{
		// Unlike OnEvent and PayMent, this and the methods below report without checking
		// AlsaTra.u1.
		HashMap<String,String>  umeng_event = new HashMap<String,String>();
		umeng_event.put("type",type);
		umeng_event.put("quantity",quantity);
		MobclickAgent.onEvent(act,"purchase",umeng_event);
	}
	
	//此方法统计进入商店的事件
	public static void Showshop(Activity act,String type,String quantity)
	{
		HashMap<String,String>  umeng_event = new HashMap<String,String>();
		umeng_event.put("type",type);
		umeng_event.put("quantity",quantity);
		MobclickAgent.onEvent(act,"showshop",umeng_event);
	}
		
	//此方法统计用户暂停游戏事件
	public static void Interrupt(Activity act,String type,String quantity)
	{
		HashMap<String,String>  umeng_event = new HashMap<String,String>();
		umeng_event.put("type",type);
		umeng_event.put("quantity",quantity);
		MobclickAgent.onEvent(act,"interrupt",umeng_event);
	}
		
	//此方法统计用户行为事件
	public static void Useract(Activity act,String type,String quantity)
	{
		HashMap<String,String>  umeng_event = new HashMap<String,String>();
		umeng_event.put("type",type);
		umeng_event.put("quantity",quantity);
		MobclickAgent.onEvent(act,"useract",umeng_event);
	}
		
}
