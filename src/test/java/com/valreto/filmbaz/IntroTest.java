/*
 * Tests the intro screen's pager: two intro pages, the login page at index 2 and the activation
 * page at index 3. Sign-in is driven by real swipes and clicks, and the codes the server would
 * send by SMS are read through its /test/code call. view() finds a view in whichever fragment of a
 * class is attached, and the waiting helpers poll the toast or the recorded intents through
 * Host.waitFor. IabHelper's test purchase is shared static state, so it is cleared after every
 * test.
 */
package com.valreto.filmbaz;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.util.IabHelper;
import com.android.billingclient.util.Purchase;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.activity.MainActivity;
import com.valreto.filmbaz.ui.activity.SplashActivity;
import com.valreto.filmbaz.ui.fragment.ActivateIntroFragment;
import com.valreto.filmbaz.ui.fragment.LoginIntroFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro: intro pages, sign-in by mobile number, activation, and the Irancell (MTN) way in. */
@RunWith(AppRunner.class)
public class IntroTest {

    /**
     * Set by open(), or directly by tests that keep their own controller.
     */
    private IntroActivity intro;

    @After
    public void noPurchase() {
        // Clears the purchase so it cannot carry over into the next test.
        IabHelper.setTestPurchase(null);
    }

    /** As SplashActivity opens it for a user who is not subscribed. */
    private void open() throws Exception {
        intro = Host.start(IntroActivity.class, new Intent(Host.app(), IntroActivity.class));
        // Lets the screen's startup work run.
        Host.pass(200);
    }

    private View view(Class<? extends Fragment> page, int id) {
        // Uses the first attached fragment of the class.
        for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(page.getSimpleName() + " not created");
    }

    private String text(Class<? extends Fragment> page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** A finger dragging the pager most of its width to the left. */
    private void swipe() throws Exception {
        View pager = intro.getViewPager();
        // The drag runs across the middle of the pager's height.
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at 90% of the width.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 10 ms apart, each 7% further left, ending at 0.9 - 0.7 = 0.2 of the
            // width.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.07f), y, 0));
        }
        // The lift at 110 ms, at the same point where the moves ended.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * 0.2f, y, 0));
        for (int i = 0; i < 60; i++) { // the frames the display draws while the page settles
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the pager's scroller by one frame.
            pager.computeScroll();
        }
    }

    private void signIn(String phone) throws Exception {
        swipe();
        // Two swipes take the pager from page 0 to the login page, 2.
        swipe();
        ((TextView) view(LoginIntroFragment.class, R.id.phone_et)).setText(phone);
        view(LoginIntroFragment.class, R.id.logins_btn).performClick();
    }

    private void toActivation(String phone) throws Exception {
        open();
        signIn(phone);
        // A successful sign-in moves the pager to the activation page, 3.
        Host.waitFor(() -> intro.getViewPager().getCurrentItem() == 3);
    }

    /** The activation code the server's SMS carried to the phone. */
    private static String smsCode(String phone) throws Exception {
        // The test server reports the code it sent for this number under "code".
        return Host.server("GET", "/test/code?username=" + phone).getString("code");
    }

    private void confirm(String code) throws Exception {
        ((TextView) view(ActivateIntroFragment.class, R.id.code_et)).setText(code);
        view(ActivateIntroFragment.class, R.id.login_btn).performClick();
    }

    private static void assertMainStarted() throws Exception {
        Intent[] next = new Intent[1];
        // Keeps popping recorded intents until one appears, then keeps it.
        Host.waitFor(() -> (next[0] = Host.started()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private void assertToast(int message) throws Exception {
        Host.waitFor(() -> intro.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void introPagesSwipeOnToLoginWithTheIndicatorFollowing() throws Exception {
        open();
        View indicator = intro.getPageIndicatorView();
        // The indicator's private fields, read by reflection, show two pages (the intro pages
        // only) with the first one selected.
        assertEquals(2, (int) ReflectionHelpers.getField(indicator, "count"));
        assertEquals(0, (int) ReflectionHelpers.getField(indicator, "selection"));
        swipe();
        assertEquals(1, intro.getViewPager().getCurrentItem());
        assertEquals(1, (int) ReflectionHelpers.getField(indicator, "selection"));
        assertEquals(View.VISIBLE, indicator.getVisibility());
        swipe();
        assertEquals(2, intro.getViewPager().getCurrentItem());
        // The indicator is hidden on the login page.
        assertEquals(View.GONE, indicator.getVisibility());
        swipe();
        // A swipe from the login page does not advance; only a sign-in reaches the activation
        // page.
        assertEquals(2, intro.getViewPager().getCurrentItem());
    }

    @Test
    public void invalidNumberShowsTheErrorAndSendsNothing() throws Exception {
        open();
        // Missing its leading zero, this number is rejected before any request is sent.
        signIn("9124001001");
        Host.pass(500);
        assertEquals(View.VISIBLE, view(LoginIntroFragment.class, R.id.error_tv).getVisibility());
        assertTrue(view(LoginIntroFragment.class, R.id.logins_btn).isEnabled());
        // No user object, so nothing was sent.
        assertNull(intro.getUser_2());
        assertEquals(2, intro.getViewPager().getCurrentItem());
    }

    @Test
    public void mciNumberSignsInSavesASubscriptionAndMovesToActivation() throws Exception {
        toActivation("09124001002");
        assertEquals("09124001002", intro.getUser_2().getUsername());
        // The saved subscription id is the one the server issued for this number.
        assertEquals(Host.server("GET", "/test/code?username=09124001002").getString("subscribe"),
                DataCache.getInstance(Host.app()).getSubscriptionID());
        // The user is not subscribed and not cached until activation succeeds.
        assertFalse(DataCache.getInstance(Host.app()).isUserSubscribeStatus());
        assertNull(DataCache.getInstance(Host.app()).getUser());
    }

    @Test
    public void screenLeftWhileTheSignInRunsTakesItsAnswerQuietly() throws Exception {
        ActivityController<IntroActivity> screen = Robolectric.buildActivity(IntroActivity.class,
                new Intent(Host.app(), IntroActivity.class)).setup();
        intro = screen.get();
        Host.pass(200);
        signIn("09124001009");
        // The screen is destroyed right after the click, before the sign-in has answered.
        screen.pause().stop().destroy();
        Host.pass(1000);
        // The late answer starts no screen.
        assertNull(Host.started());
    }

    @Test
    public void codeIsWrongWhileUnpaidAndOpensMainOncePaid() throws Exception {
        toActivation("09124001003");
        confirm(smsCode("09124001003"));
        // While unpaid, even the right code is rejected with the wrong-code toast.
        assertToast(R.string.wrong_code);
        assertNull(DataCache.getInstance(Host.app()).getUser());
        Host.markPaid("09124001003");
        // The same code is accepted once the user is paid, and the main screen opens.
        confirm(smsCode("09124001003"));
        assertMainStarted();
        assertEquals("09124001003", DataCache.getInstance(Host.app()).getUser().getUsername());
        assertTrue(DataCache.getInstance(Host.app()).isUserSubscribeStatus());
    }

    @Test
    public void resendSavesANewSubscriptionAndCountsDown() throws Exception {
        toActivation("09124001004");
        TextView seconds = (TextView) view(ActivateIntroFragment.class, R.id.secondsDelayTv);
        View resend = view(ActivateIntroFragment.class, R.id.resendTv);
        String first = DataCache.getInstance(Host.app()).getSubscriptionID();
        assertEquals(View.VISIBLE, seconds.getVisibility());
        // 55 s into the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        // TIME is replaced by 0[1-9], so the text must show a single-digit count, from 01 to 09.
        assertTrue(seconds.getText().toString().matches(intro.getString(R.string.possibleRecieveCode).replace("TIME", "0[1-9]")));
        // 62 s in total passes the countdown's end, so the resend button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        assertToast(R.string.resend_active_code);
        // A resend saves a new subscription id.
        assertNotEquals(first, DataCache.getInstance(Host.app()).getSubscriptionID());
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the resend, the countdown restarts at 60.
        assertEquals(intro.getString(R.string.possibleRecieveCode).replace("TIME", "60"), seconds.getText().toString());
    }

    @Test
    public void smsFillsInTheCodeAndSubmitsIt() throws Exception {
        toActivation("09124001005");
        Host.markPaid("09124001005");
        String code = smsCode("09124001005");
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // One PDU whose text contains the code, sent as the system's SMS broadcast.
        sms.putExtra("pdus", new Object[]{pdu("کد فعال سازی فیلم باز: " + code)});
        sms.putExtra("format", "3gpp");
        // The screen's receiver should fill in the code and submit it, which opens the main
        // screen.
        Host.app().sendBroadcast(sms);
        assertMainStarted();
        assertEquals(code, text(ActivateIntroFragment.class, R.id.code_et));
    }

    /** A GSM SMS-DELIVER from 3000, in UCS-2. */
    private static byte[] pdu(String body) {
        // UTF-16BE encodes each character of the body in two bytes.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed 15-byte header is written as given, followed by the length and the text.
        out.write(new byte[]{0, 4, 4, (byte) 0x81, 0x03, 0x00, 0, 8, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0}, 0, 15);
        // The length is a byte count, and write(int) keeps only its low eight bits, so the body
        // must stay under 128 characters.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    @Test
    public void serverErrorCodeShowsItsMessage() throws Exception {
        toActivation("09124001006");
        // Replacing the ticket makes the next resend fail with the server's error code.
        intro.getUser_2().setTicket("expired");
        // Waits past the countdown so the resend button is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        view(ActivateIntroFragment.class, R.id.resendTv).performClick();
        assertToast(R.string.error_plz_login);
    }

    @Test
    public void mtnNumberUnpaidBringsBackTheLoginButtonOnly() throws Exception {
        open();
        signIn("09354001001");
        // The login button coming back on marks the end of the failed sign-in.
        Host.waitFor(() -> view(LoginIntroFragment.class, R.id.logins_btn).isEnabled());
        Host.pass(500);
        assertEquals(2, intro.getViewPager().getCurrentItem());
        // The pager stays on login, with no user object, no cached user and no screen started.
        assertNull(intro.getUser_2());
        assertNull(DataCache.getInstance(Host.app()).getUser());
        assertNull(Host.started());
    }

    @Test
    public void mtnNumberWithAPurchaseSignsInWithoutConfirm() throws Exception {
        // Set before the screen opens, so the sign-in finds the purchase.
        IabHelper.setTestPurchase(new Purchase("subs", "FILMBAZ_3000", "token-4002", "TrivialDrive"));
        open();
        signIn("09354001002");
        assertMainStarted();
        // The user is cached without any activation code.
        assertEquals("09354001002", DataCache.getInstance(Host.app()).getUser().getUsername());
    }

    @Test
    public void splashChecksACachedMtnUserThroughIrancell() throws Exception {
        // A cached user exists before the app launches.
        Host.signIn("09354001003");
        Intent[] next = new Intent[1];
        Host.launch();
        Host.waitFor(() -> (next[0] = Host.started()) != null);
        // With no purchase, the splash sends this user to the intro.
        assertEquals(IntroActivity.class.getName(), next[0].getComponent().getClassName());
        IabHelper.setTestPurchase(new Purchase("subs", "FILMBAZ_3000", "token-4003", "TrivialDrive"));
        Host.start(SplashActivity.class);
        // With a purchase present, a new splash opens the main screen and records the
        // subscription.
        assertMainStarted();
        assertTrue(DataCache.getInstance(Host.app()).isUserSubscribeStatus());
    }
}
