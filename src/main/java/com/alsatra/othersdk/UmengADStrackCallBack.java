/*
 * Receives ad events as name, key and value strings; otherClass passes it to OtherAd.UmengCont.
 */
package com.alsatra.othersdk;

public interface UmengADStrackCallBack {
    void ADEvent(String name, String key, String value);
}
