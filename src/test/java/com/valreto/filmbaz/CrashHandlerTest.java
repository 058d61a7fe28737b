/*
 * Checks two things in order. First, once the application exists, the default uncaught-exception
 * handler is the UncaughtExHandler singleton. Second, an exception thrown on a new thread reaches
 * the shadow log with that same throwable attached.
 */
package com.valreto.filmbaz;

import com.valreto.filmbaz.platform.util.UncaughtExHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The crash handler the application installs reports an uncaught exception. */
@RunWith(AppRunner.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        assertSame(UncaughtExHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        RuntimeException crash = new RuntimeException("crash");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The check uses identity, not equality: only the exact crash object counts, whatever
            // else was logged.
            reported |= item.throwable == crash;
        }
        assertTrue(reported);
    }
}
