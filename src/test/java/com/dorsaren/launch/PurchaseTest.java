/*
 * Robolectric tests of ordering through Bridge: with AlsaTra paying off an order fails and with it
 * on it succeeds, a second order while one is open is dropped, and the logo click switches orders
 * to OtherPayService. They also cover a cancel that retries or fails after 500 ms depending on
 * AlsaTra.c1, both exit paths finishing the activity, and an undelivered paid order issued at
 * start. Each test checks the Unity messages and the latest toast.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.sdk.GameConfig;
import com.otherpay.OtherPayService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class PurchaseTest extends GameTestBase {
	@Test
	public void unpaidOrderFails() throws Exception {
		start();
		Bridge.Instance().Order("1");
		idle();
		assertEquals(Arrays.asList("UICommunicator.PayFail: 1"), unity());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidOrderSucceeds() throws Exception {
		start();
		AlsaTra.setPaying(true);
		Bridge.Instance().Order("1");
		idle();
		assertEquals(Arrays.asList("UICommunicator.PaySuccess: 1"), unity());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondOrderWhileOneIsOpenIsIgnored() throws Exception {
		start();
		Bridge.Instance().Order("1");
		// Order 2 arrives while order 1 is still open, so only one message appears; once idle has
		// settled order 1, order 3 is accepted and fails.
		Bridge.Instance().Order("2");
		idle();
		assertEquals(1, unity().size());
		Bridge.Instance().Order("3");
		idle();
		assertEquals("UICommunicator.PayFail: 3", unity().get(1));
	}

	@Test
	public void logoOpensTheThirdPartyRoute() throws Exception {
		start();
		// ClickLogoCallBack returns 1 when it opens the third-party route.
		assertEquals(1, Bridge.Instance().ClickLogoCallBack());
		idle();
		assertEquals("第三方支付已开启", ShadowToast.getTextOfLatestToast());
		Bridge.Instance().Order("2");
		idle();
		// Order 2 goes to OtherPayService, which logs the product name and price 15 under
		// OtherPay.
		assertEquals("pay 钻石礼盒 15", ShadowLog.getLogsForTag("OtherPay").get(0).msg);
		assertEquals(Arrays.asList("UICommunicator.PayFail: 2"), unity());
		OtherPayService.setPaying(true);
		Bridge.Instance().Order("3");
		idle();
		assertEquals("UICommunicator.PaySuccess: 3", unity().get(1));
	}

	@Test
	public void cancelledPayIsTriedAgainOrFails() throws Exception {
		start();
		Bridge.Instance().Order("2");
		idle();
		// With c1 at 1 and paying on, a cancel retries the open order 2, which now succeeds.
		AlsaTra.c1 = 1;
		AlsaTra.setPaying(true);
		GameConfig.getInstance().payCancal();
		idle();
		assertEquals("UICommunicator.PaySuccess: 2", unity().get(1));
		AlsaTra.c1 = 0;
		GameConfig.getInstance().payCancal();
		// With c1 at 0 the failure is sent 500 ms after the cancel: nothing at 499 ms, PayFail at
		// 500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertEquals(2, unity().size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("UICommunicator.PayFail: 2", unity().get(2));
	}

	@Test
	public void exitDialogFinishesTheGame() throws Exception {
		start();
		Bridge.Instance().ExitWithUI();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitFinishesTheGame() throws Exception {
		start();
		Bridge.Instance().Exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void paidUndeliveredOrderIsIssuedAtStart() throws Exception {
		// Queued before start, so startup finds it and the game receives a single IssueProp
		// message for it.
		OtherPayService.addUndelivered("钻石礼盒");
		start();
		assertEquals(Collections.singletonList("UICommunicator.IssueProp: 钻石礼盒"), unity());
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("补发道具完成！"));
	}
}
