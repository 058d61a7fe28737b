/*
 * Application subclass that does all process-wide setup once at startup. It installs multidex,
 * starts crash reporting and a default uncaught-exception handler, and runs analytics and SDK
 * setup chosen by build flavor. It then loads the shared typefaces, creates the DataCache
 * singleton, sets the default font and configures the networking library. The instance publishes
 * itself in the static field me. Application.onCreate runs before any activity, so DataCache is
 * first created here with the Application itself as its context.
 */
package com.valreto.filmbaz.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.interfaces.ConnectionQualityChangeListener;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.networking.Utility;
import com.valreto.filmbaz.platform.util.UncaughtExHandler;
import com.valreto.filmbaz.platform.util.Utils;

import io.fabric.sdk.android.Fabric;

import ir.mono.monolyticsdk.Monolyitcs;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.melsafen.jhub.CharkhoneSdkApp;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ApplicationContext extends MultiDexApplication {

    /**
     * This is assigned in onCreate and stays null until then.
     */
    public static ApplicationContext me;

    private static FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Both typefaces are loaded once from assets in onCreate and are read statically by other
     * code.
     */
    public static Typeface primaryTypeFace;
    public static Typeface primaryEnglishTypeFace;

    private static OkHttpClient getOkHttp() {

        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 300 seconds, so a stalled request can wait up
        // to five minutes per phase.
        b.connectTimeout(300, TimeUnit.SECONDS);
        b.readTimeout(300, TimeUnit.SECONDS);
        b.writeTimeout(300, TimeUnit.SECONDS);

        return b.build();
    }

    private static Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request newRequest = chain.request();
                // The request is rebuilt with the same method and body, adding a JSON Content-Type
                // header.
                newRequest = newRequest.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .method(newRequest.method(), newRequest.body())
                        .build();

                Response response = chain.proceed(newRequest);

                // On a 401 response, a long toast with the user-not-exist message is shown on the
                // activity returned by Utility, and that response is passed back.
                if (response.code() == 401) {
                    Toast.makeText(Utility.getActivity(), Utility.getActivity().getString(R.string.error_user_not_exist), Toast.LENGTH_LONG).show();
                    return response;
                }

                return chain.proceed(newRequest);

            }
        };

    }

    // flavor 3 is the Irancell service
    public static String getServiceType(Context context) {
        // Every flavor other than 3 gets the other service type string.
        if (3 == AppConfig.getFlavor())
            return context.getString(R.string.service_type_irancell);
        else
            return context.getString(R.string.service_type_mci);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be loaded before any class in them is touched, and
        // attachBaseContext runs before onCreate.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();


        Fabric.with(this, new Crashlytics());
        Fabric.with(new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(true)
                .build());

        me = this;


        // This replaces the default handler for every thread in the process.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExHandler
                .getInstance());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // flavors 1 and 4 use Monolytics, flavors 3 and 4 use the Charkhone SDK
        if (1 == AppConfig.getFlavor() || 4 == AppConfig.getFlavor()) {
            // The analytics and sid IDs come from string resources.
            Monolyitcs.init(this, getString(R.string.analytic_id), getString(R.string.sid_id));

        }

        if (3 == AppConfig.getFlavor() || 4 == AppConfig.getFlavor()) {

            // The SDK receives the string array read by getSecrets.
            String[] secrets = getSecrets();
            CharkhoneSdkApp.initSdk(this, secrets);
        }





        primaryTypeFace = Typeface.createFromAsset(getAssets(), "fonts/iransans.ttf");
        primaryEnglishTypeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");


        // Because getInstance keeps the first instance, every later DataCache.getInstance call
        // reuses this one built with the Application.
        DataCache.getInstance(this, true);

        // A font configuration failure is logged and reported, and startup continues.
        try {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("fonts/iransans.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build()
            );
        } catch (Exception e) {
            Utils.logErrorMessage("calligraphy", e);
        }


        setupNetworkLib();


    }

    /**
     * Hands the long-timeout client from getOkHttp to the networking library and registers a
     * connection-quality listener.
     */
    private void setupNetworkLib() {

        // initialize AndroidNetworking
        AndroidNetworking.initialize(getApplicationContext(),getOkHttp());

        // Set ConnectionQualityChangeListener
        AndroidNetworking.setConnectionQualityChangeListener(new ConnectionQualityChangeListener() {
            @Override
            public void onChange(ConnectionQuality currentConnectionQuality, int currentBandwidth) {
                if (currentConnectionQuality == ConnectionQuality.EXCELLENT) {

                } else if (currentConnectionQuality == ConnectionQuality.POOR) {

                } else if (currentConnectionQuality == ConnectionQuality.UNKNOWN) {

                }
            }
        });
    }

    public String[] getSecrets(){

        // Requires an R.array.secrets resource in every flavor that calls it.
        return  getResources().getStringArray(R.array.secrets);

    }
}
