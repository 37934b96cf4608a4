/*
 * Holds one public static flag, true from class load.
 */
package com.alsatra.vivoad;

public class NativeAdActivity {
    public static boolean setByBADN = true;
}
