/*
 * Runs the app's startup sequence. It asks for storage, wake-lock and network-state permissions,
 * waits 1.5 seconds, settles the user's subscription status, then starts six loading steps whose
 * results go into DataCache. Each step increments the STATE counter and calls proceed, and only
 * the report that brings STATE to 7 acts. That report opens MainActivity or IntroActivity by the
 * cached subscription status, or shows a retry dialog if a failed step cleared the state flag. The
 * subscription answer comes either from a REST request or, for flavor-3 users, from Irancell
 * calling back buyProcessFinished, and both paths end in getAData.
 */
package com.valreto.filmbaz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.irancell.FinishSubsListener;
import com.valreto.filmbaz.platform.irancell.Irancell;
import com.valreto.filmbaz.platform.networking.Utility;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.model.HomeList;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements FinishSubsListener so that Irancell can hand back its subscription check through
 * buyProcessFinished.
 */
public class SplashActivity extends MainBaseActivity implements FinishSubsListener {

    @BindView(R.id.frame)
    LinearLayout frameLL;
    @BindView(R.id.icon_vec_1_iv)
    ImageView iconVec1IV;

    // Counts finished startup steps; the splash proceeds once it reaches 7
    private int STATE = 1;
    /**
     * Application context, set in onCreate; the five request-making loading steps build their URLs
     * from it.
     */
    private Context mContext;

    /**
     * Success flag for the current round, read by proceed once STATE reaches 7. Menu tabs, event
     * categories and the first home list clear it on failure; the other two home lists only show a
     * message and leave it set.
     */
    private boolean state = true;
    /**
     * Created in onCreate only for app flavors 3 and 4 and null otherwise, which is why every use
     * checks for null first.
     */
    private Irancell irancell;

    @Override
    protected void onDestroy() {
        // Releases the Irancell helper, if one was created, before the activity goes away.
        if (irancell != null) {
            irancell.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without Irancell the result goes straight to the base class; with it, the base class
        // sees the result only when irancell.onActivityResult returns true.
        if (irancell == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (irancell.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font handling applies to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands this activity to the networking Utility before any request is made.
        Utility.setActivity(this);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if ((3 == AppConfig.getFlavor()) || (4 == AppConfig.getFlavor())) {
            irancell = new Irancell(this);
        }

        // Fills the inherited frame field from the same view that ButterKnife bound to frameLL.
        frame = findViewById(R.id.frame);

        mContext = getApplicationContext();
        // Starts the counter at 1, so the six step reports bring it to exactly 7.
        STATE = 1;

        // Loading starts only when all four permissions are granted; any denial finishes the
        // activity without loading. onSameThread delivers the listener on the thread that called
        // check.
        Dexter.withActivity(this).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    getData();
                } else {
                    finish();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

            }
        }).onSameThread().check();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        // Posts the subscription check to the current thread's Looper with a 1500 ms delay, so the
        // splash stays on screen at least that long before the chain begins.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSubscribeStatus();
            }
        }, 1500);
    }

    /**
     * Starts the six loading steps. Each step adds one to STATE when it reports, so STATE goes
     * from 1 to 7 once all six have answered. The network requests run concurrently. The cached
     * home lists are cleared first, so each start builds them afresh.
     */
    private void getAData() {
        DataCache.getInstance(this).setHomeList(null);
        getHomeData();
        getHomeBestData();
        getHomeFaveData();
        getEventCategories();
        getMenuTabs();
        getPromoted();
    }

    private void getSubscribeStatus() {
        // With no cached user the subscription check is skipped, loading starts at once, and the
        // cached subscribe status is left as it was.
        if (DataCache.getInstance(this).getUser() != null) {
            // Flavor-3 users are checked through Irancell, which answers through
            // buyProcessFinished; without Irancell they count as not subscribed.
            if (3 == DataCache.getInstance(this).getUser().getFlavor()) {
                if (irancell != null) {
                    irancell.checkUserHasSubscribed(this);
                } else {
                    buyProcessFinished(false);
                }
            } else {
                // Users of other flavors get their status from the server, and the request sends
                // the cached ticket as Authorization.
                AndroidNetworking.get(Utils.configUrl(this, R.string.user_subscribe_status_url))
                        .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                        .addHeaders("packageName", "com.sibvas.filmbaz")
                        .setTag("getSubscribeStatus")
                        .setPriority(Priority.IMMEDIATE)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    final BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                    if (baseReponse.getResultCode().equals("200")) {
                                        // The user counts as subscribed only when value.online is
                                        // present, non-null and true, while a missing or null flag
                                        // stores false. A missing value object or a non-boolean
                                        // online throws JSONException, which leaves the status
                                        // unchanged.
                                        if (!response.getJSONObject("value").isNull("online") && response.getJSONObject("value").getBoolean("online")) {
                                            DataCache.getInstance(SplashActivity.this).setUserSubscribeStatus(true);
                                        } else {
                                            DataCache.getInstance(SplashActivity.this).setUserSubscribeStatus(false);
                                        }
                                    } else {
                                        // A non-200 result shows the server's message and leaves
                                        // the cached status untouched.
                                        showMessage(baseReponse);
                                    }
                                } catch (JSONException e) {
                                    showMessage(getString(R.string.error_in_parse));
                                } finally {
                                    // Placed in finally, so loading starts after a success, a
                                    // server error or a parse failure alike.
                                    getAData();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                showMessage(anError);
                                // A network failure also goes on to loading, keeping the
                                // previously cached status.
                                getAData();
                            }
                        });
            }
        } else {
            getAData();
        }
    }

    @Override
    public void buyProcessFinished(boolean success) {
        // Reached from Irancell, or directly with false when Irancell is absent. It stores the
        // result and then starts loading.
        if (success) {
            DataCache.getInstance(this).setUserSubscribeStatus(true);
        } else {
            DataCache.getInstance(this).setUserSubscribeStatus(false);
        }
        getAData();
    }

    /**
     * Loads the menu tabs into DataCache. STATE is incremented before parsing so the step counts
     * even if parsing throws. A non-200 result also counts, but it stores nothing and leaves state
     * set.
     */
    private void getMenuTabs() {
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getMenu_tab))
                .setTag("getMenuTabs")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        STATE++;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortList> myList = ParserHelper.getSHomes(baseReponse.getValue());
                                DataCache.getInstance(SplashActivity.this).setMenuTabs(myList);
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                            // A parse failure marks the round as failed, so proceed will show the
                            // retry dialog instead of closing.
                            state = false;
                        }
                        proceed();
                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        state = false;
                        STATE++;
                        proceed();
                    }
                });
    }

    /**
     * Follows the same counting and failure rules as getMenuTabs, but stores event categories.
     */
    private void getEventCategories() {
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getCatEvents_url))
                .setTag("getEventCategories")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        STATE++;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                DataCache.getInstance(SplashActivity.this).setCatEvents(ParserHelper.getCatEvents(baseReponse.getValue()));
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                            state = false;
                        }
                        proceed();
                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        state = false;
                        STATE++;
                        proceed();
                    }
                });
    }

    /**
     * Adds the first home list under a fixed title. The three home-list steps call addHomeList in
     * the order their responses arrive, so that order can differ between starts.
     */
    private void getHomeData() {
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getHome_rl))
                .setTag("getHomeData")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ++STATE;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortList> myList = ParserHelper.getSHomes(baseReponse.getValue());
                                DataCache.getInstance(SplashActivity.this).addHomeList(new HomeList("تازه ها", myList));
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                            state = false;
                        }
                        proceed();

                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        ++STATE;
                        state = false;
                        proceed();
                    }
                });
    }

    /**
     * Works like getHomeData with a second fixed title, except that neither a parse failure nor a
     * network error clears state, so a failure here alone still lets the splash close.
     */
    private void getHomeBestData() {
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getHomeBest_rl))
                .setTag("getHomeData")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ++STATE;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortList> myList = ParserHelper.getSHomes(baseReponse.getValue());
                                DataCache.getInstance(SplashActivity.this).addHomeList(new HomeList("پر فروش ها", myList));
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                        proceed();

                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        ++STATE;
                        proceed();
                    }
                });
    }

    /**
     * Same rules as getHomeBestData, adding the third home list under its own fixed title.
     */
    private void getHomeFaveData() {
        AndroidNetworking.get(Utils.configUrl(mContext, R.string.getHomeFave_rl))
                .setTag("getHomeData")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ++STATE;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<ShortList> myList = ParserHelper.getSHomes(baseReponse.getValue());
                                DataCache.getInstance(SplashActivity.this).addHomeList(new HomeList("محبوب ها", myList));
                            }
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                        proceed();

                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(anError);
                        ++STATE;
                        proceed();
                    }
                });
    }


    /**
     * Shown by proceed when STATE reaches 7 and a failed step has cleared state.
     */
    public void errorDialog() {

        showExitOKCancel(getResources().getString(R.string.error_conn_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Positive button clears the cached home lists and runs all steps again.
                        // Any other button kills the process.
                        DataCache.getInstance(SplashActivity.this).setHomeList(null);
                        // STATE must restart at 1 or the next round would count past 7 and never
                        // proceed. state must be true again or even a clean round would land back
                        // in this dialog.
                        STATE = 1;
                        state = true;
                        getSubscribeStatus();
                        break;
                    default:
                        Process.killProcess(Process.myPid());
                        break;
                }

            }
        });
    }

    /**
     * Makes no request; it counts as a finished step at once, which keeps the total at six reports
     * per round.
     */
    private void getPromoted() {
        STATE++;
        proceed();
    }

    /**
     * Acts only when STATE equals exactly 7, which is the sixth report after a reset to 1. For
     * example, after five reports STATE is 6 and nothing happens; the sixth makes it 7, and the
     * splash then either closes or shows the dialog.
     */
    private void proceed() {
        if (STATE == 7)
            if (state)
                closeSplash();
            else
                errorDialog();
    }


    @Override
    public Context getChildContext() {
        return this;
    }


    private void closeSplash() {
        // Subscribed users go to MainActivity and everyone else to IntroActivity. finish then
        // removes the splash from the back stack.
        startActivity(DataCache.getInstance(this).isUserSubscribeStatus() ? new Intent(this, MainActivity.class) : new Intent(this, IntroActivity.class));
        finish();
    }

}
