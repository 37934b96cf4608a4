// Stand-in for the LCSDK phone utilities: reads the TelephonyManager and the application's
// meta-data.
package com.LCSDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class TelephoneUtils {
	public static String getIMEI(Context context) {
		return telephony(context).getDeviceId();
	}

	public static String getIMSI(Context context) {
		return telephony(context).getSubscriberId();
	}

	public static String getChannelID(Context context, String key) throws PackageManager.NameNotFoundException {
		return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
	}

	/** As on a phone, the identifiers need READ_PHONE_STATE. */
	private static TelephonyManager telephony(Context context) {
		if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			throw new SecurityException("READ_PHONE_STATE not granted");
		}
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
