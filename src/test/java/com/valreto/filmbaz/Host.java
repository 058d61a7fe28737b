/*
 * Static helpers shared by the test classes. waitFor and pass advance the paused main looper while
 * also sleeping in real time, so the app's network threads get to deliver answers. intercept and
 * answerOnce put OkHttp interceptors in front of AndroidNetworking so a test can fake, fail or
 * hold requests. server calls the test server directly, sending the ticket of whichever user
 * DataCache holds, so signIn, which fills that cache, affects every server call after it.
 */
package com.valreto.filmbaz;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: time passing on the main looper, the server stand-in, a signed-in user. */
public final class Host {

    /**
     * Only static helpers, so no instances.
     */
    private Host() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets time pass on the main looper (and in real time, for the network) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 300 rounds of 50 ms give up to 15 s of looper time and at least 6 s of real sleep before
        // the wait gives up.
        for (int i = 0; i < 300; i++) {
            // Runs every main-looper task due within the next 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            // Real time for background network threads to finish and post their results.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the given time pass on the main looper, answering what the network sends meanwhile. */
    public static void pass(long millis) throws Exception {
        // 200 ms gives four rounds, at t = 0, 50, 100 and 150.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Starts the app as its launcher does, with the four permissions the splash asks for allowed. */
    public static Activity launch() throws Exception {
        // Granted before launch, so the splash finds them already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_NETWORK_STATE);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher intent names the app's entry activity; its class is loaded by name and
        // started with that intent.
        return start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // recorded starts in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The TextView under root that shows the text (a Snackbar message, a label), or null. */
    public static TextView findText(View root, String text) {
        // Depth-first search that returns the first match in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The app's next request to a path ending in a key fails as with no connection (a null value)
     * or gets the value as its JSON answer, 300 ms late; later ones reach the server.
     */
    public static void answerOnce(Map<String, String> answers) {
        // A synchronized copy, because the interceptor removes entries from network threads and
        // the caller's map stays untouched.
        Map<String, String> left = Collections.synchronizedMap(new HashMap<>(answers));
        intercept(chain -> {
            // Loops over the original keys, so an answer already used is skipped by the
            // containsKey check.
            for (String end : answers.keySet()) {
                if (chain.request().url().encodedPath().endsWith(end) && left.containsKey(end)) {
                    // containsKey is true for a key mapped to null, so remove returns null there.
                    // For example, failOnce("x") makes the first request ending in "x" throw and
                    // lets the second one through.
                    String json = left.remove(end);
                    if (json == null) {
                        throw new IOException("no connection");
                    }
                    // Blocks the network thread for 300 ms, which delays the answer.
                    LockSupport.parkNanos(300_000_000L);
                    // Builds the answer locally, so the server never sees this request.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
                }
            }
            // Paths not matched, or already answered once, reach the server.
            return chain.proceed(chain.request());
        });
    }

    /** The app's requests from now on pass through the interceptor on their way to the server. */
    public static void intercept(Interceptor interceptor) {
        // Each call builds a new client that holds only this interceptor, and requests from then
        // on use it.
        AndroidNetworking.initialize(app(), new OkHttpClient.Builder().addInterceptor(interceptor).build());
    }

    public static void failOnce(String pathEnd) {
        answerOnce(Collections.singletonMap(pathEnd, null));
    }

    /** The path, on the server stand-in, of one of the app's URL strings. */
    public static String path(int url) {
        return Utils.configUrl(app(), url).replaceFirst("^http://[^/]+", "");
    }

    /** Calls the server stand-in directly, as a test, and gives its answer's value. */
    public static JSONObject server(String method, String path) throws Exception {
        return server(method, path, null);
    }

    /** The same, sending a JSON body as the signed-in user. */
    public static JSONObject server(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://media-host.example:8089" + path).openConnection();
        c.setRequestMethod(method);
        // The Authorization header is sent only while a user is cached, and it carries that user's
        // ticket.
        if (DataCache.getInstance(app()).getUser() != null) {
            c.setRequestProperty("Authorization", DataCache.getInstance(app()).getTicket());
        }
        if (body != null) {
            // setDoOutput must be set before getOutputStream, which opens the body for writing.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
        }
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read reports no more bytes.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Gives the answer's "value" object, or null when the answer has none.
        return new JSONObject(out.toString("UTF-8")).optJSONObject("value");
    }

    /** Marks the phone number's user paid, through the stand-in's test-only call. */
    public static void markPaid(String phone) throws Exception {
        // A POST with no body.
        server("POST", "/test/paid?username=" + phone);
    }

    /** Signs the phone number's user in on the server and caches it, as the intro does. */
    public static User signIn(String phone) throws Exception {
        // The phone is URL-encoded, and the "user" object inside the answer's value is parsed.
        User user = ParserHelper.getUser(server("GET", path(R.string.signIn_url) + "?username=" + URLEncoder.encode(phone, "UTF-8")
                + "&packageName=" + AppConfig.getPackageName()).getJSONObject("user"));
        // Caching the user makes later server calls send its ticket.
        DataCache.getInstance(app()).setUser(user);
        return user;
    }
}
