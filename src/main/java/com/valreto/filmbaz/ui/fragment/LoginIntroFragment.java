/*
 * Login page of the intro pager: validates the typed mobile number and signs the user in along one
 * of two request chains. Numbers of flavor 3 first go through the Irancell subscription purchase,
 * and the resulting purchase is posted to the sign-in-without-confirmation endpoint. Other numbers
 * sign in with a GET, and then the subscription status is queried. An online subscription opens
 * the main activity, while any other outcome saves a new subscription record and moves to the
 * phone activation page. The button stays disabled while a chain runs, and every callback stops
 * early once the fragment is detached.
 */
package com.valreto.filmbaz.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.valreto.filmbaz.platform.irancell.FinishBuyListener;
import com.valreto.filmbaz.platform.irancell.Purchases;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.JsonHelper;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.platform.util.validators.MobileValidator;
import com.valreto.filmbaz.ui.activity.IntroActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseFragment;
import com.valreto.filmbaz.ui.listener.LocationIndexChangedListener;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginIntroFragment extends BaseFragment implements LocationIndexChangedListener {
    @BindView(R.id.logins_btn)
    protected AppCompatButton loginBtn;

    @BindView(R.id.phone_et)
    protected EditText phone;

    @BindView(R.id.error_tv)
    protected AppCompatTextView error;

    /**
     * Holds the host activity, non-null only between onAttach and onDetach; the request callbacks
     * test it first and drop the reply when it is null.
     */
    private IntroActivity mListener;


    public LoginIntroFragment() {
        // Required empty public constructor
    }

    public static LoginIntroFragment newInstance() {
        LoginIntroFragment fragment = new LoginIntroFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // The click only forwards to onCLickReg, which does all the validation and network work.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCLickReg();
            }
        });

        return view;
    }

    /**
     * The button is disabled before anything else so a second tap cannot start a second chain;
     * every failure path turns it back on.
     */
    private void onCLickReg() {
        loginBtn.setEnabled(false);
        if (!validateFields()) {
            loginBtn.setEnabled(true);
            return;
        }
        Utils.hideKeyboard(mListener);
        try {
            final User user = new User();
            // The trimmed phone text serves as both the username and the number.
            user.setUsername(phone.getText().toString().trim());
            user.setNumber(user.getUsername());

            // flavor 3 numbers subscribe through Irancell before signing in
            if (User.getFlavor(user.getUsername()) == 3) {
                // Starts the purchase flow for this number; if buyProcessFinished receives null
                // purchases, only the button is re-enabled.
                mListener.getIrancell().onSubsClicked(user.getUsername(), new FinishBuyListener() {
                    @Override
                    public void buyProcessFinished(Purchases purchases) {
                        // mListener is null once the fragment is detached (rotated or left)
                        // before the reply.
                        if (mListener == null)
                            return;
                        if (purchases != null) {
                            // The purchase is sent as the JSON body, and on success the user goes
                            // straight to the main activity, skipping the status check used by the
                            // other branch.
                            AndroidNetworking.post(Utils.configUrl(mListener,
                                    R.string.signInWithoutConfirm_url))
                                    .setTag(this)
                                    .addQueryParameter("username", user.getUsername())
                                    .addQueryParameter("packageName", AppConfig.getPackageName())
                                    .addJSONObjectBody(JsonHelper.getPurchaceBody(purchases))
                                    .setPriority(Priority.IMMEDIATE)
                                    .build()
                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            if (mListener == null)
                                                return;
                                            try {
                                                BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                                // Only result code "200" counts as success; any
                                                // other code is shown as the server's message and no
                                                // user is saved.
                                                if (baseReponse.getResultCode().equals("200")) {
                                                    User loggedUser = ParserHelper
                                                            .getUser(baseReponse.getValue()
                                                                    .getJSONObject(
                                                                            "user"));
                                                    // The user taken from value.user is saved to the
                                                    // data cache before the main activity starts.
                                                    mListener.getDataCache().setUser(loggedUser);

                                                    mListener.runMainActivity();

                                                } else {
                                                    mListener.showMessage(baseReponse);
                                                }
                                            } catch (JSONException e) {
                                                mListener.showMessage(getString(R.string.error_in_parse));
                                            }
                                            // This line is reached after success, a server error
                                            // and a parse error alike, so the button is usable
                                            // again once any reply is handled.
                                            loginBtn.setEnabled(true);
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            if (mListener == null)
                                                return;
                                            loginBtn.setEnabled(true);
                                            mListener.showMessage(anError);
                                        }
                                    });
                        } else {
                            loginBtn.setEnabled(true);
                        }

                    }
                });
            } else {
                // Numbers not of flavor 3 sign in with a plain GET that carries only the username
                // and the package name.
                AndroidNetworking.get(Utils.configUrl(mListener, R.string.signIn_url))
                        .setTag(this)
                        .addQueryParameter("username", user.getUsername())
                        .addQueryParameter("packageName", AppConfig.getPackageName())
                        .setPriority(Priority.IMMEDIATE)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (mListener == null)
                                    return;
                                try {
                                    BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                    if (baseReponse.getResultCode().equals("200")) {
                                        User loggedUser = ParserHelper.getUser(baseReponse.getValue()
                                                .getJSONObject("user"));
                                        // The user is kept on the activity, not yet in the data
                                        // cache. The later requests read its ticket through
                                        // getUser_2, and the cache receives the user only when the
                                        // subscription is online.
                                        mListener.setUser(loggedUser);

                                        // The button stays disabled here; the status chain either
                                        // re-enables it or leaves the page.
                                        checkSubscribtionStatus();
                                    } else {
                                        loginBtn.setEnabled(true);
                                        mListener.showMessage(baseReponse);
                                    }
                                } catch (JSONException e) {
                                    loginBtn.setEnabled(true);
                                    mListener.showMessage(getString(R.string.error_in_parse));
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (mListener == null)
                                    return;
                                loginBtn.setEnabled(true);
                                mListener.showMessage(anError);
                            }
                        });
            }
        } catch (Exception e) {
            // Any exception while building the user or the requests re-enables the button so the
            // page is not left stuck.
            loginBtn.setEnabled(true);
        }
    }


    /**
     * Queries the subscription status with the ticket of the user who just signed in. Only a 200
     * reply whose value.online is true leads to the main activity. If online is false or null, the
     * cached status is set to false. Those cases, along with any other result code, a parse error
     * or a network error, continue with callSubscriptionForGetActiveCode.
     */
    private void checkSubscribtionStatus() {
        AndroidNetworking.get(Utils.configUrl(
                mListener, R.string.user_subscribe_status_url))
                .addHeaders("Authorization", mListener.getUser_2().getTicket())
                .addHeaders("packageName", "com.sibvas.filmbaz")
                .setTag("getSubscribeStatus")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (mListener == null)
                            return;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // The raw response's value object is read here, so a reply without
                                // value throws JSONException and takes the catch path. For
                                // example, value {"online": true} opens the main activity, while
                                // {"online": false} or {"online": null} goes to activation.
                                if (!response.getJSONObject("value").isNull("online")) {
                                    if (response.getJSONObject("value").getBoolean("online")) {

                                        // This is the only point in this chain where the signed-in
                                        // user is copied into the data cache.
                                        mListener.getDataCache().setUser(mListener.getUser_2());
                                        mListener.getDataCache().setUserSubscribeStatus(true);
                                        mListener.runMainActivity();
                                    } else {
                                        mListener.getDataCache().setUserSubscribeStatus(false);
                                        callSubscriptionForGetActiveCode();
                                    }
                                } else {
                                    mListener.getDataCache().setUserSubscribeStatus(false);
                                    callSubscriptionForGetActiveCode();
                                }
                            } else {
                                // A failed status query is still followed by saving a subscription
                                // once the message has been shown.
                                mListener.showMessage(baseReponse);
                                callSubscriptionForGetActiveCode();
                            }

                        } catch (JSONException e) {
                            mListener.showMessage(getString(R.string.error_in_parse));
                            callSubscriptionForGetActiveCode();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        if (mListener == null)
                            return;
                        mListener.showMessage(anError);

                        callSubscriptionForGetActiveCode();
                    }
                });
    }

    /**
     * Builds a purchase from the app's package name, the MCI SKU, the current time in
     * milliseconds, a unique token and the MCI service type, and posts it with the user's ticket.
     * On a 200 reply it stores the returned subscription id in the data cache and then opens the
     * phone activation page.
     */
    private void callSubscriptionForGetActiveCode() {
        //save subscription in server

        // create mock purchase object
        final Purchases purchases = new Purchases(AppConfig.getPackageName(), AppConfig.getMciSKU(),
                new Date().getTime(), Utils.getUniqueToken(), AppConfig.getMciServiceType());

        AndroidNetworking.post(Utils.configUrl(mListener, R.string.subscribeSave_url))
                .addJSONObjectBody(JsonHelper.getPurchaceBody(purchases))
                .addHeaders("Authorization", mListener.getUser_2().getTicket())
                .setTag("getSubscribeSave")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (mListener == null)
                            return;
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                //get subscribeId
                                String subscriptionId = ParserHelper.getSubscriptionId(baseReponse.getValue());
                                mListener.getDataCache().setSubscriptionID(subscriptionId);
                                mListener.toActivatePhonePage();

                            } else {
                                mListener.showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            mListener.showMessage(getString(R.string.error_in_parse));
                        }
                        // The button is re-enabled after every handled reply, including success.
                        loginBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (mListener == null)
                            return;
                        mListener.showMessage(anError);
                        loginBtn.setEnabled(true);
                    }
                });
    }

    /**
     * Checks the trimmed text. On failure the error label is shown; on success it is made
     * INVISIBLE, which keeps its layout space, unlike GONE.
     */
    private boolean validateFields() {
        if (!MobileValidator.validateMobile(phone.getText().toString().trim())) {
            error.setVisibility(View.VISIBLE);
            return false;
        } else {
            error.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page registers with the host on every resume.
        if (mListener != null) {
            mListener.setLocationChangedListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than IntroActivity throws, because the request chains use its cache, user
        // and navigation methods.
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

    /**
     * At position 2 paging is disabled and the indicator is removed with GONE; Intro1Fragment and
     * Intro2Fragment restore both when their own position is reached.
     */
    @Override
    public void locationChanged() {
        if (mListener != null) {
            if (mListener.getLocation() == 2) {
                mListener.getViewPager().setPagingEnabled(false);
                mListener.getPageIndicatorView().setVisibility(View.GONE);
            }
        }
    }
}
