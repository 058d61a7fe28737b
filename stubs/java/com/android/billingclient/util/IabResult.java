// Stand-in for the Irancell in-app billing helper SDK: result of a billing operation
// (response 0 means success).
package com.android.billingclient.util;

/**
 * Has no response code or message getters, unlike the real IabResult.
 */
public class IabResult {
    private final int response;

    IabResult(int response) {
        this.response = response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
