// Stand-in for Fast Android Networking: a failed request. The error code is the HTTP status,
// or 0 when no response was received.
package com.androidnetworking.error;

/**
 * Unlike the library's ANError, no error body or response is kept.
 */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String errorDetail) {
        super(errorDetail);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
