package com.dorsaren.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alsatra.gusdk.AlsaTra;
import com.alsatra.sdk.SDKManager;
import com.alsatra.vivoad.OtherAd;
import com.otherpay.OtherPayService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does and reads what it sent to the game's scripts. The SDK's state is
 * static, so each test puts back what it changed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/** Where KindnessSDK fetches the customer-service contacts: this machine. */
	protected String backUrl = "http://127.0.0.1:1/complain";
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	protected MainActivity start() throws InterruptedException {
		return start(MainActivity.class);
	}

	protected MainActivity start(Class<? extends MainActivity> activityClass) throws InterruptedException {
		SDKManager.getInstance().setBack_url(backUrl);
		SDKManager.getInstance().setOtherInitDelay(0);
		controller = (ActivityController<MainActivity>) Robolectric.buildActivity(activityClass).setup();
		activity = controller.get();
		// The other SDK starts from a timer thread and the event page from a worker thread.
		Thread.sleep(300);
		// AlsaTra starts 1000 ms after init.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		return activity;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages sent to the game's scripts, as "object.method: message". */
	protected static List<String> unity() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@After
	public void putBack() throws Exception {
		for (String name : new String[] {"bannerThread", "insertThread"}) {
			Field field = OtherAd.class.getDeclaredField(name);
			field.setAccessible(true);
			Thread thread = (Thread) field.get(null);
			if (thread != null) {
				thread.interrupt();
			}
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) {
			dialog.dismiss();
			idle();
		}
		AlsaTra.setPaying(false);
		AlsaTra.j1 = 0;
		AlsaTra.c1 = 0;
		AlsaTra.u1 = 1;
		OtherPayService.setPaying(false);
		UmengShadows.calls.clear();
	}
}
