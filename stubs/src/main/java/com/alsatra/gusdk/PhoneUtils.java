// Stand-in for the carrier billing SDK's phone utilities: the SIM's operator and the values of
// GuDaWord.txt.
package com.alsatra.gusdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.norlevik.tools.FileTools;

import java.util.Arrays;
import java.util.List;

public class PhoneUtils {
	private static final List<String> MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008");
	private static final List<String> UNICOM = Arrays.asList("46001", "46006", "46009");
	private static final List<String> TELECOM = Arrays.asList("46003", "46005", "46011");

	/** 0 mobile, 1 unicom, 2 telecom, -1 any other or no SIM. */
	public static int getProvidersType(Context context) {
		String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if (MOBILE.contains(operator)) {
			return 0;
		} else if (UNICOM.contains(operator)) {
			return 1;
		} else if (TELECOM.contains(operator)) {
			return 2;
		}
		return -1;
	}

	public static String showHuoDong(Activity activity) {
		return getStrValue(activity, "showHuoDong");
	}

	/** The value of key in GuDaWord.txt, null where there is none. */
	public static String getStrValue(Context context, String key) {
		return FileTools.getStrValueOfFile(context, "GuDaWord.txt", key);
	}
}
