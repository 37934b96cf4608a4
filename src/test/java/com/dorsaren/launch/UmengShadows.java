/*
 * Robolectric shadows that replace static methods of UMGameAgent and MobclickAgent. Each replaced
 * call appends one string with its arguments to a single shared list. Tests compare that list
 * exactly or count entries in it. Entries pile up across calls until a test clears the list.
 */
package com.dorsaren.launch;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Records what reaches the Umeng jars, from any thread (robolectric.properties registers these).
 */
public class UmengShadows {
	/**
	 * Shared by both shadow classes; entries keep call order, and the list is synchronized so that
	 * adds from several threads do not corrupt it.
	 */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	@Implements(UMGameAgent.class)
	public static class ShadowUMGameAgent {
		@Implementation
		protected static void startLevel(String level) {
			calls.add("startLevel " + level);
		}

		@Implementation
		protected static void failLevel(String level) {
			calls.add("failLevel " + level);
		}

		@Implementation
		protected static void finishLevel(String level) {
			calls.add("finishLevel " + level);
		}

		@Implementation
		protected static void pay(double cash, String source, int coin, double price, int index) {
			// Doubles print through Java's string conversion, so 15 becomes "15.0" as the tests
			// expect.
			calls.add("pay " + cash + " " + source + " " + coin + " " + price + " " + index);
		}

		@Implementation
		protected static void use(String item, int amount, double price) {
			calls.add("use " + item + " " + amount + " " + price);
		}

		@Implementation
		protected static void buy(String item, int amount, double price) {
			calls.add("buy " + item + " " + amount + " " + price);
		}
	}

	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		@Implementation
		protected static void onEvent(Context context, String name, Map<String, String> map) {
			// Only the "type" and "quantity" keys are recorded; a missing key prints as "null",
			// and other keys are dropped.
			calls.add("onEvent " + name + " " + map.get("type") + " " + map.get("quantity"));
		}

		@Implementation
		protected static void onEvent(Context context, String name, String value) {
			calls.add("onEvent " + name + " " + value);
		}

		@Implementation
		protected static void onPause(Context context) {
			calls.add("onPause");
		}
	}

	public static int count(String call) {
		// Counts exact string matches, spaces included, and returns 0 when there are none.
		return Collections.frequency(calls, call);
	}
}
