/*
 * Receives each undelivered paid product name, with true, from otherClass.init.
 */
package com.alsatra.othersdk;

public interface AlsaTraOtherInitCallback {
    void payQuery(String prodName, boolean isPaySuccess);
}
