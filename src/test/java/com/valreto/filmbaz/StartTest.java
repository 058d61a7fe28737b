package com.valreto.filmbaz;

import android.Manifest;
import android.content.Intent;

import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.activity.MainActivity;
import com.valreto.filmbaz.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash loads the startup data and opens the intro or the main screen. */
@RunWith(AppRunner.class)
public class StartTest {

    private final Intent[] next = new Intent[1];

    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private Intent launch() throws Exception {
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Host.start(SplashActivity.class, launcher);
        Host.waitFor(() -> (next[0] = Host.started()) != null);
        return next[0];
    }

    @Test
    public void newUserGoesToIntroWithStartupDataLoaded() throws Exception {
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());
        DataCache cache = DataCache.getInstance(Host.app());
        assertEquals(3, cache.getHomeList().size());
        assertFalse(cache.getMenuTabs().isEmpty());
        assertFalse(cache.getCatEvents().isEmpty());
        assertFalse(cache.isUserSubscribeStatus());
    }

    @Test
    public void paidUserGoesToMain() throws Exception {
        Host.markPaid("09121110001");
        Host.signIn("09121110001");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(DataCache.getInstance(Host.app()).isUserSubscribeStatus());
    }
}
