/*
 * Callback that receives an int control value; otherClass passes it to OtherAd.init.
 */
package com.alsatra.othersdk;

public interface ADInsertCallBack {
    void ADControl(int control);
}
