// Stand-in for the carrier billing SDK's phone utilities: the SIM's operator and the values of
// GuDaWord.txt.
package com.alsatra.gusdk;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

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
		Properties properties = new Properties();
		try {
			Reader reader = new InputStreamReader(context.getAssets().open("GuDaWord.txt"), "UTF-8");
			properties.load(reader);
			reader.close();
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
}
