// Stand-in for Firebase Crash Reporting: reports and log lines go to android.util.Log only.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }

    public static void logcat(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
