package com.alsatra.othersdk;

import android.content.Context;

import com.alsatra.gusdk.PhoneUtils;

public class TelephoneUtils {
    /**
     * The value of key in GuDaWord.txt.
     */
    public static String getStrValue(Context context, String key) {
        return PhoneUtils.getStrValue(context, key);
    }
}
