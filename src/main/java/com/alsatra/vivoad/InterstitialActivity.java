/*
 * Holds one public static flag, true from class load.
 */
package com.alsatra.vivoad;

public class InterstitialActivity {
    public static boolean setByBADI = true;
}
