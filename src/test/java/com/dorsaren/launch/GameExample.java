package com.dorsaren.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start (see README): starts the game as Android does, then does the Unity engine's part,
 * calling Bridge and UMeng_SDK as the game's scripts do, and prints each message sent to the game,
 * each report to Umeng and each toast. Not part of the default test run.
 */
public class GameExample extends GameTestBase {
	private int mMessages;
	private int mToasts;
	private int mUmeng;

	@Test
	public void play() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		start();
		print("start, launch " + ((GameApplication) RuntimeEnvironment.getApplication()).getLaunchCount());
		print("GetConfig() = " + Bridge.Instance().GetConfig());
		print("OSneeds() = " + Bridge.Instance().OSneeds());
		Bridge.Instance().Order("1");
		idle();
		print("Order(\"1\")");
		Bridge.Instance().ClickFreeDiamond();
		idle();
		print("ClickFreeDiamond()");
		UMeng_SDK.StartLevel("1");
		print("StartLevel(\"1\")");
		UMeng_SDK.FinishLevel("1");
		idle();
		print("FinishLevel(\"1\")");
		Bridge.Instance().PhoneBasicInformation();
		print("PhoneBasicInformation()");
		Bridge.Instance().ExitWithUI();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		print("ExitWithUI(): dialog " + shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		print("OK: finishing " + activity.isFinishing());
	}

	private void print(String step) {
		System.out.println("> " + step);
		List<String> messages = unity();
		for (; mMessages < messages.size(); mMessages++) {
			System.out.println("    to Unity " + messages.get(mMessages));
		}
		for (; mUmeng < UmengShadows.calls.size(); mUmeng++) {
			System.out.println("    to Umeng " + UmengShadows.calls.get(mUmeng));
		}
		if (mToasts < ShadowToast.shownToastCount()) {
			mToasts = ShadowToast.shownToastCount();
			System.out.println("    toast " + ShadowToast.getTextOfLatestToast());
		}
	}
}
