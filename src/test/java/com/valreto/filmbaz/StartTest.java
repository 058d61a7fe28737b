/*
 * Checks what the splash screen does at launch: it loads the startup data into DataCache and then
 * asks to start the intro for a new user or the main screen for a paid one. The launch helper
 * asserts that Host.launch gives the splash, then polls Host.started until an intent appears and
 * returns it. One test makes two startup requests fail once. It checks that the retry dialog's
 * positive button brings the launch to the intro with the data loaded once. Another launches twice
 * in the same process to check that the home tabs are not doubled.
 */
package com.valreto.filmbaz;

import android.content.Intent;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;

import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.activity.MainActivity;
import com.valreto.filmbaz.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: the splash loads the startup data and opens the intro or the main screen. */
@RunWith(AppRunner.class)
public class StartTest {

    /**
     * A one-element array, since the lambdas passed to Host.waitFor cannot assign a local
     * variable; the helper and the tests store the started intent in it.
     */
    private final Intent[] next = new Intent[1];

    private Intent launch() throws Exception {
        assertEquals(SplashActivity.class, Host.launch().getClass());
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
    public void failedStepOffersRetryThatLoadsEverythingOnce() throws Exception {
        // the menu fails with no connection, and the new films' answer, the last to come, does not
        // parse; each counts once
        Map<String, String> answers = new HashMap<>();
        answers.put("/menu", null);
        answers.put("/home/new", "{\"resultCode\":\"200\",\"value\":{\"list\":\"none\"}}");
        Host.answerOnce(answers);
        Host.launch();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // While a step has failed no screen is started; only the dialog shows.
        assertNull(Host.started());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> (next[0] = Host.started()) != null);
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
        // Still 3, so lists that loaded on the failed first try were not added again by the retry.
        assertEquals(3, DataCache.getInstance(Host.app()).getHomeList().size());
    }

    @Test
    public void paidUserGoesToMain() throws Exception {
        Host.markPaid("09121110001");
        Host.signIn("09121110001");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(DataCache.getInstance(Host.app()).isUserSubscribeStatus());
        // Opened again while the process lives: the home tabs are built afresh, not added twice.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(3, ((TabLayout) Host.start(MainActivity.class).findViewById(R.id.main_tabs)).getTabCount());
    }
}
