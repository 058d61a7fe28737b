/*
 * Singleton that reports every uncaught exception before passing it down a chain to the previous
 * default handler.
 */
package com.valreto.filmbaz.platform.util;

import com.google.firebase.crash.FirebaseCrash;

/**
 * Reports an uncaught exception, then hands it to the handler that was the default when this one
 * was created, which normally ends the process.
 */
public class UncaughtExHandler implements Thread.UncaughtExceptionHandler {

    private static UncaughtExHandler INSTANCE = null;

    private final Thread.UncaughtExceptionHandler previousHandler;

    private UncaughtExHandler() {
        // Captured once, in the constructor. Installing this instance as the default afterwards
        // does not change what was saved.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * synchronized, so two threads calling for the first time cannot build two instances that
     * saved different handlers.
     */
    public static synchronized UncaughtExHandler getInstance() {
        if (INSTANCE == null)
            INSTANCE = new UncaughtExHandler();

        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrash.report(throwable);

        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
