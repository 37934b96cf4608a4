/*
 * Reports one payment's outcome: success, failure with a reason, or cancellation.
 */
package com.alsatra.othersdk;

public interface AlsaTraOtherCallback {
    void paySusses();

    void payFaild(String reason);

    void payCancal();
}
