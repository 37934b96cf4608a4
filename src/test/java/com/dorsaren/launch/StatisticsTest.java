/*
 * Robolectric tests that calls made through UMeng_SDK and Bridge reach their targets. Umeng calls
 * are recorded as strings in UmengShadows.calls, and Unity messages are read back through unity().
 * The tests also check started activities, toasts, dialogs and AlsaTra's static fields. Several
 * tests clear UmengShadows.calls after start(), so the exact list compared holds only the calls
 * they make. Setting AlsaTra.u1 to 0 shows that Umeng reporting stops once that flag is off.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alsatra.gusdk.AlsaTra;
import com.norlevik.activity.StartActivity;
import com.norlevik.activity.WebActivityBase;
import com.norlevik.kindness.KindnessSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class StatisticsTest extends GameTestBase {
	@Test
	public void levelsReachUmeng() throws Exception {
		start();
		UMeng_SDK.StartLevel("2");
		UMeng_SDK.FailLevel("2");
		UMeng_SDK.FinishLevel("2");
		// count is used rather than an exact list because start() may have recorded other calls
		// first.
		assertEquals(1, UmengShadows.count("startLevel 2"));
		assertEquals(1, UmengShadows.count("failLevel 2"));
		assertEquals(1, UmengShadows.count("finishLevel 2"));
	}

	@Test
	public void paymentsReachUmeng() {
		UMeng_SDK.PayMent("2", 1);
		UMeng_SDK.PayMent(6.0, "shop", 3, 2.0, 4);
		// The stub starts u1 at 1; with 0 the next PayMent records nothing, which is why the list
		// below has two entries and not three.
		AlsaTra.u1 = 0;
		UMeng_SDK.PayMent("2", 1);
		// PayMent("2", 1) expands to a cash amount of 15.0 and the item name 钻石礼盒, while the
		// five-argument overload passes its values through unchanged.
		assertEquals(Arrays.asList("pay 15.0 钻石礼盒 1 0.0 1", "pay 6.0 shop 3 2.0 4"), UmengShadows.calls);
	}

	@Test
	public void eventsReachUmengAndPauseStops() throws Exception {
		start();
		UmengShadows.calls.clear();
		// An "interrupt" event of type "pause" is turned into onPause and not into an onEvent,
		// while "shop"/"gem"/"3" arrives as an event named shop.
		UMeng_SDK.OnEvent("interrupt", "pause", "");
		UMeng_SDK.OnEvent("shop", "gem", "3");
		AlsaTra.u1 = 0;
		UMeng_SDK.OnEvent("shop", "gem", "4");
		assertEquals(Arrays.asList("onPause", "onEvent shop gem 3"), UmengShadows.calls);
	}

	@Test
	public void shopAndGiftEventsReachUmeng() throws Exception {
		start();
		UmengShadows.calls.clear();
		UMeng_SDK.GiftName("新手礼包");
		UMeng_SDK.Use("体力", 2, 1.5);
		UMeng_SDK.Buy("钻石", 3, 6.0);
		UMeng_SDK.Purchase(activity, "gem", "1");
		UMeng_SDK.Showshop(activity, "shop", "2");
		UMeng_SDK.Interrupt(activity, "pause", "3");
		UMeng_SDK.Useract(activity, "tap", "4");
		// Each helper reaches Umeng under its own event name (openGift, purchase, showshop,
		// interrupt, useract); unlike OnEvent above, Interrupt here stays a plain event with no
		// onPause.
		assertEquals(Arrays.asList("onEvent openGift 新手礼包", "use 体力 2 1.5", "buy 钻石 3 6.0", "onEvent purchase gem 1",
				"onEvent showshop shop 2", "onEvent interrupt pause 3", "onEvent useract tap 4"), UmengShadows.calls);
	}

	@Test
	public void eventPageOpens() throws Exception {
		start();
		Bridge.Instance().GameActStart();
		// GameActStart only starts an activity, so its intent is replayed into a real
		// StartActivity to check the URL its WebView loaded.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		StartActivity page = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost/activity.html", shadowOf(webView).getLastLoadedUrl());
		// Started with an empty WebActivityBase, StartActivity shows the "暂无活动" toast instead of
		// opening a page; idle() first runs the posted work.
		StartActivity.start(activity, new WebActivityBase());
		idle();
		assertEquals("暂无活动", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void otherBridgeCallsReachTheGame() throws Exception {
		start();
		Bridge.Instance().GameActGift(3, 5);
		Bridge.Instance().FirstGameStart();
		// Messages come back as "Object.Method: message", the form the UnityPlayer stub logs;
		// GameActGift(3, 5) joins its arguments as "3:5", and FirstGameStart sends an empty
		// message.
		assertEquals(Arrays.asList("UICommunicator.ActivityGift: 3:5", "UICommunicator.SetBuyInfo_Start: "), unity());
		// TouShuQQUI returns 0 and opens a QQ chat URI built from the current complaint QQ number.
		assertEquals(0, Bridge.Instance().TouShuQQUI());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + Bridge.Instance().TouShuQQNumber(),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void phoneInformationNeedsThePermission() throws Exception {
		start();
		Bridge.Instance().PhoneBasicInformation();
		// Without READ_PHONE_STATE the TelephoneUtils stub throws, and nothing reaches Unity.
		assertEquals(Collections.emptyList(), unity());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Bridge.Instance().PhoneBasicInformation();
		// The limit -1 keeps trailing empty fields, so the count is always 5, even when the last
		// values are empty.
		String[] fields = unity().get(0).split(": ")[1].split(",", -1);
		assertEquals(5, fields.length);
		assertEquals("1", fields[3]);
		assertEquals("1001", fields[4]);
	}

	@Test
	public void touchTimeReachesTheBilling() {
		AlsaTra.lastTime = -1;
		// With 100 as the second argument the time is not passed on, so the -1 sentinel stays.
		Bridge.Instance().OnTouchDiff(1.2345f, 100);
		assertEquals(-1, AlsaTra.lastTime);
		assertEquals(1, Bridge.Instance().OnTouchDiff(1.2345f, 4));
		// 1.2345 becomes 1234, i.e. times 1000 with the fraction dropped.
		assertEquals(1234, AlsaTra.lastTime);
	}

	@Test
	public void realNameDialogNeedsBothFields() throws Exception {
		start();
		KindnessSDK.showCertificationDialog(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's view holds the name field first and the ID number field second.
		ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
		((EditText) fields.getChildAt(0)).setText("张三");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast());
		// With only the name filled in, the OK click shows the toast and the dialog stays open
		// instead of closing.
		assertTrue(dialog.isShowing());
		((EditText) fields.getChildAt(1)).setText("110101199001011234");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
	}
}
