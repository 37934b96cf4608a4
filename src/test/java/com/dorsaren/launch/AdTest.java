/*
 * Robolectric tests of the ad flows: the free-diamond video and its failure, video result codes,
 * timed banner and interstitial ads, an interstitial after a finished level, returning to the game
 * after an ad click, lifecycle calls during a video, and the more-games button. Results are read
 * from the messages logged under the Unity tag and from UmengShadows call counts.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsatra.othersdk.otherClass;
import com.alsatra.vivoad.OtherAd;
import com.norlevik.kindness.KindnessSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

public class AdTest extends GameTestBase {
	@Test
	public void freeDiamondVideoRewardsTheGame() throws Exception {
		start();
		Bridge.Instance().ClickFreeDiamond();
		idle();
		// Exactly two messages, in this order: FreeDiamondCallBack with empty text, then
		// VideoResult 11.
		assertEquals(Arrays.asList("UICommunicator.FreeDiamondCallBack: ", "UICommunicator.VideoResult: 11"), unity());
	}

	@Test
	public void videoFailsWithoutPlacements() throws Exception {
		// Starting this subclass leaves the ad setup without the game's assets, so the video
		// reports 0.
		start(NoPlacementsActivity.class);
		Bridge.Instance().ClickFreeDiamond();
		idle();
		assertEquals(Arrays.asList("UICommunicator.VideoResult: 0"), unity());
	}

	/** The game built without v.txt: its resources hold none of the game's assets. */
	public static class NoPlacementsActivity extends MainActivity {
		@Override
		public Resources getResources() {
			// System resources hold only the platform's own, so lookups of the game's resources
			// fail.
			return Resources.getSystem();
		}
	}

	@Test
	public void videoCodesReachTheGame() {
		Bridge.Instance().VideoCC(12);
		Bridge.Instance().VideoCC(30);
		Bridge.Instance().VideoCC(44);
		// Three VideoCC calls give only two messages, 12 and then 0, so one of the codes sends
		// nothing.
		assertEquals(Arrays.asList("UICommunicator.VideoResult: 12", "UICommunicator.VideoResult: 0"), unity());
	}

	@Test
	public void bannerAndInterstitialShowOnTheirOwn() throws Exception {
		start();
		// Real time passes so the banner timer thread fires; idle then runs what it posted to the
		// main looper.
		Thread.sleep(7500);
		idle();
		// OtherAd adds its container to the first activity only, and keeps it.
		Field field = OtherAd.class.getDeclaredField("mContainer");
		field.setAccessible(true);
		ViewGroup container = (ViewGroup) field.get(null);
		assertEquals("AD", ((TextView) container.getChildAt(0)).getText().toString());
		assertEquals(1, UmengShadows.count("onEvent bannerAdShow  100"));
		// No interstitial yet at 7.5 s.
		assertEquals(0, UmengShadows.count("onEvent insertAdShow  200"));
		// Another 6 s, 13.5 s in all, lets the interstitial timer fire once.
		Thread.sleep(6000);
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, UmengShadows.count("onEvent insertAdShow  200"));
		// A manual request right after the timed one adds no insertAdShow event, so the count
		// stays 1.
		otherClass.getInstance().showChaAd(0);
		idle();
		assertEquals(1, UmengShadows.count("onEvent insertAdShow  200"));
	}

	@Test
	public void finishedLevelShowsAnInterstitial() throws Exception {
		start();
		// A finished level reports to Umeng and shows one interstitial.
		UMeng_SDK.FinishLevel("3");
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, UmengShadows.count("onEvent insertAdShow  200"));
		assertEquals(1, UmengShadows.count("finishLevel 3"));
	}

	@Test
	public void clickedAdBringsTheGameBack() throws Exception {
		start();
		ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// One app task on the shadow ActivityManager, for the code to move to the front.
		ActivityManager.AppTask task = ShadowAppTask.newInstance();
		shadowOf(activityManager).setAppTasks(Collections.singletonList(task));
		otherClass.getInstance().showChaAd(0);
		idle();
		// The latest dialog is the interstitial; the first child of its content is clicked as the
		// ad.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Not moved at 3.5 s but moved by 4.5 s: the return to the front comes between 3.5 and 4.5
		// s after the click.
		Thread.sleep(3500);
		assertTrue(!shadowOf(task).hasMovedToFront());
		Thread.sleep(1000);
		assertTrue(shadowOf(task).hasMovedToFront());
	}

	@Test
	public void lifecycleReachesThePlayingVideo() throws Exception {
		start();
		Bridge.Instance().ClickFreeDiamond();
		idle();
		// While the video is open, pause then resume must each log once under ActivityBridge, in
		// that order.
		controller.pause().resume();
		assertEquals(2, ShadowLog.getLogsForTag("ActivityBridge").size());
		assertEquals("onPause", ShadowLog.getLogsForTag("ActivityBridge").get(0).msg);
		assertEquals("onResume", ShadowLog.getLogsForTag("ActivityBridge").get(1).msg);
	}

	@Test
	public void moreGamesButtonOpensTheAddress() throws Exception {
		start();
		// true asks for the lower position that leaves room for a customer-service button, hence
		// topMargin > 0.
		KindnessSDK.AddMoreGameBtn(true);
		idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The button is the last child added to the content frame.
		Button button = (Button) content.getChildAt(content.getChildCount() - 1);
		assertEquals("更多游戏", button.getText().toString());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
		assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
		assertTrue(params.topMargin > 0);
		button.performClick();
		// The click starts an ACTION_VIEW intent whose data is the moreGameUrl value from the test
		// assets.
		assertEquals("http://localhost/moregame", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
