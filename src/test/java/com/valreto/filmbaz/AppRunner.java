/*
 * A JUnit runner on top of Robolectric that resets state which would otherwise outlive a single
 * test. Before each test it deletes the files in the app's data directory and nulls the DataCache
 * singleton inside the sandbox. After each test it clears Picasso's singleton, shuts that instance
 * down and waits for its dispatcher thread. The sandbox class loader is kept in a field because
 * afterTest receives no sandbox.
 */
package com.valreto.filmbaz;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric as the app's host, with the part Android does at install: a new, empty
 * /data/data/com.example.filmbaz before the app starts (BookmarkDBHelper opens its database there),
 * and a new process, so no DataCache, nor a Picasso with loads under way, is left from the app's
 * last run.
 */
public class AppRunner extends RobolectricTestRunner {

    public static final File DATA_DIR = new File("/data/data/" + BuildConfig.APPLICATION_ID);

    private ClassLoader classLoader;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // listFiles returns null when the directory does not exist yet, as on the very first run.
        File[] files = DATA_DIR.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        DATA_DIR.mkdirs();
        // The field must be reached through the sandbox's class loader, because the DataCache the
        // test code sees is that loader's copy of the class.
        Field instance = sandbox.getRobolectricClassLoader()
                .loadClass("com.valreto.filmbaz.ui.DataCache").getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // The reset comes before super.beforeTest, so nothing the host sets up for this test can
        // see the previous test's cache.
        super.beforeTest(sandbox, method, bootstrappedMethod);
        classLoader = sandbox.getRobolectricClassLoader();
    }

    /**
     * Ends the test's Picasso, as the process's end would: its dispatcher thread is stopped and
     * joined before the host clears the main looper, so no image still loading lands in a view of
     * this test during the next one.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Field singleton = classLoader.loadClass("com.squareup.picasso.Picasso").getDeclaredField("singleton");
            singleton.setAccessible(true);
            Object picasso = singleton.get(null);
            if (picasso != null) {
                // The singleton is cleared first, so the next test builds a new instance instead
                // of reusing this one after it has been shut down.
                singleton.set(null, null);
                picasso.getClass().getMethod("shutdown").invoke(picasso);
                Field dispatcher = picasso.getClass().getDeclaredField("dispatcher");
                dispatcher.setAccessible(true);
                // The join waits at most five seconds; if the thread is still running after that,
                // it is left as it is and the run goes on.
                Field thread = dispatcher.getType().getDeclaredField("dispatcherThread");
                thread.setAccessible(true);
                ((Thread) thread.get(dispatcher.get(picasso))).join(5000);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
