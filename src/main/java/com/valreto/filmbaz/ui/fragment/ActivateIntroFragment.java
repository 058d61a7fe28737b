/*
 * Lets the user enter an activation code to confirm a subscription, with a resend option guarded
 * by a countdown. When the hosting IntroActivity reports location 3, the page locks swiping, hides
 * the page indicator and starts a countdown ticking once a second; when it passes zero the resend
 * link reappears. Resend posts a purchase body to the subscribe-save URL and stores the returned
 * subscription id in the data cache; the login button, or the SmsReceiver callback, sends the code
 * with that stored id to the subscribe-confirm URL. On an online subscription the user is saved
 * and the main activity opened. Both requests carry the host user's ticket as Authorization, so
 * the host must be an IntroActivity.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.irancell.Purchases;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.JsonHelper;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.SmsReceiver;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;
import com.valreto.filmbaz.ui.listener.LocationIndexChangedListener;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateIntroFragment extends BaseFragment implements SmsReceiver.SmsListener, LocationIndexChangedListener {

    @BindView(R.id.login_btn)
    protected AppCompatButton loginBtn;
    @BindView(R.id.error_tv)
    protected AppCompatTextView error;
    @BindView(R.id.code_et)
    protected EditText code;


    @BindView(R.id.secondsDelayTv)
    AppCompatTextView secondsDelayTv;

    @BindView(R.id.resendTv)
    AppCompatTextView resendTv;

    private final Handler mHandler = new Handler();

    /**
     * Counts down from 60 to 0 across ticks of mUpdateTimeTask and is reset to 60 only when a
     * countdown finishes.
     */
    private int seconds = 60;

    /**
     * Set in onAttach and cleared in onDetach; the network callbacks and the countdown's trigger
     * dereference it.
     */
    private IntroActivity mListener;

    public ActivateIntroFragment() {
    }


    public static ActivateIntroFragment newInstance() {
        return new ActivateIntroFragment();
    }

    /**
     * Removing any queued tick first keeps only one pending, so calling this again, from
     * locationChanged or after a successful resend, does not run two countdowns at double speed.
     * Each tick calls back into this method, giving one tick per second.
     */
    private void delayResend() {
        resendTv.setVisibility(View.GONE);
        secondsDelayTv.setVisibility(View.VISIBLE);

        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    public void onResendClicked() {

        // The purchase carries package name, MCI SKU, current time in milliseconds, a unique token
        // and the service type.
        Purchases purchases = new Purchases(AppConfig.getPackageName(), AppConfig.getMciSKU(), new Date().getTime(), Utils.getUniqueToken(), AppConfig.getMciServiceType());

        AndroidNetworking.post(Utils.configUrl(mListener, R.string.subscribeSave_url))
                .addJSONObjectBody(JsonHelper.getPurchaceBody(purchases))
                .addHeaders("Authorization", mListener.getUser_2().getTicket())
                .setTag("getSubscribeSave")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            // The result code is compared as the string "200", not as a number.
                            if (baseReponse.getResultCode().equals("200")) {
                                String subscriptionID = ParserHelper.getSubscriptionId(baseReponse.getValue());
                                // The confirm request sends whatever subscription id is stored
                                // here as subscribeId, so a successful resend changes which id the
                                // next code is checked against.
                                mListener.getDataCache().setSubscriptionID(subscriptionID);
                                mListener.showMessage(getString(R.string.resend_active_code));
                                // Restarts the countdown and hides the resend link until it runs
                                // out.
                                delayResend();
                            } else {
                                mListener.showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            mListener.showMessage(getString(R.string.error_in_parse));
                        }
                        // The button is re-enabled after every response, whether it parsed or not.
                        loginBtn.setEnabled(true);

                    }

                    @Override
                    public void onError(ANError anError) {
                        mListener.showMessage(anError);
                        loginBtn.setEnabled(true);
                    }
                });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_activate, container, false);

        ButterKnife.bind(this, rootView);

        secondsDelayTv.setVisibility(View.GONE);

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneOnClick();
            }
        });

        resendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onResendClicked();
            }
        });


        // Registering lets getActiveCode receive an incoming code and submit it without a tap.
        SmsReceiver.registerListener(this);

        return rootView;
    }

    private void phoneOnClick() {

        // Disabled to block duplicate submissions; every response, error or build failure below
        // re-enables it.
        loginBtn.setEnabled(false);
        final String activeCode = code.getText().toString().trim();


        // The outer catch covers exceptions thrown while building or enqueuing the request, so the
        // button is not left disabled.
        try {
            AndroidNetworking.get(Utils.configUrl(mListener, R.string.subscribeConfirm_url))
                    .setTag("activateOnClick")
                    .addQueryParameter("packageName", AppConfig.getPackageName())
                    .addQueryParameter("activationCode", activeCode)
                    .addQueryParameter("subscribeId", mListener.getDataCache().getSubscriptionID())
                    .addHeaders("Authorization", mListener.getUser_2().getTicket())
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                if (baseReponse.getResultCode().equals("200")) {
                                    // A 200 result is not enough: the parsed subscription must
                                    // report online, otherwise the code is treated as wrong.
                                    if (ParserHelper.getSubsResponse(baseReponse.getValue()).isOnlineSubscription()) {
                                        mListener.getDataCache().setUser(mListener.getUser_2());
                                        mListener.getDataCache().setUserSubscribeStatus(true);
                                        mListener.runMainActivity();
                                    } else {
                                        mListener.showMessage(getString(R.string.wrong_code));
                                    }
                                } else {
                                    mListener.showMessage(baseReponse);
                                }
                            } catch (JSONException e) {
                                mListener.showMessage(getString(R.string.error_in_parse));
                            } finally {
                                // finally re-enables the button on acceptance, rejection and parse
                                // failure alike.
                                loginBtn.setEnabled(true);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            mListener.showMessage(anError);
                            loginBtn.setEnabled(true);
                        }
                    });
        } catch (Exception e) {
            loginBtn.setEnabled(true);
        }

    }

    @Override
    public void getActiveCode(String messageText) {
        // The received text fills the field and goes through the same submit path as a button tap.
        code.setText(messageText);
        phoneOnClick();
    }

    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            try {
                // If the view is gone the tick does nothing and is not reposted, so the countdown
                // stops.
                if (getView() != null) {
                    // Zero-pads single digits before replacing the TIME placeholder: 7 becomes
                    // "07", 42 stays "42".
                    if (seconds < 10) {
                        secondsDelayTv.setText(getString(R.string.possibleRecieveCode).replace("TIME", "0" + seconds));
                    } else {
                        secondsDelayTv.setText(getString(R.string.possibleRecieveCode).replace("TIME", "" + seconds));
                    }
                    seconds--;
                    // Trace: the tick showing "00" decrements seconds to -1, which resets it to 60
                    // and shows resend, so the link appears after about 61 one-second ticks.
                    if (seconds < 0) {
                        seconds = 60;
                        secondsDelayTv.setVisibility(View.GONE);
                        resendTv.setVisibility(View.VISIBLE);
                    } else {
                        delayResend();
                    }
                }
            } catch (Exception e) {
                Utils.logErrorMessage("viewError", e);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registers for location changes each time the page resumes, if attached.
        if (mListener != null)
            mListener.setLocationChangedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than IntroActivity throws here, since the fragment casts and calls into
        // it.
        if (context instanceof IntroActivity) {
            mListener = (IntroActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void locationChanged() {
        // Acts only when the host's location is 3: it starts the countdown, disables swipe paging
        // and hides the page indicator so the user stays on this page.
        if (mListener != null && mListener.getLocation() == 3) {
            delayResend();
            mListener.getViewPager().setPagingEnabled(false);
            mListener.getPageIndicatorView().setVisibility(View.GONE);
        }
    }
}
