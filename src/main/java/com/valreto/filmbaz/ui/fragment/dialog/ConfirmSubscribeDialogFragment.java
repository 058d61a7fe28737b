/*
 * Confirms a subscription with a code the user received, and can ask the server to send that code
 * again. resend posts a purchase record to the subscribe-save endpoint and, on a reply, records in
 * DataCache that the code was sent. submited checks the code, shows a progress wheel and posts a
 * similar record to the confirm endpoint with the code in an aCode header. It then reports true or
 * false to the optional SetSubscribeCode listener. Both confirm callbacks end in closeDialog,
 * while the resend callbacks leave the dialog open.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.irancell.Purchases;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.JsonHelper;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.ApplicationContext;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseDialogFragment;
import com.valreto.filmbaz.ui.listener.SetSubscribeCode;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmSubscribeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.a_code_et)
    protected AppCompatEditText codeET;
    @BindView(R.id.frame)
    protected LinearLayout frame;
    @BindView(R.id.set_bt)
    protected AppCompatButton submiteBT;
    @BindView(R.id.send_bt)
    protected AppCompatButton sendBT;
    @BindView(R.id.progress_wheel)
    protected ProgressWheel progressWheel;
    private Context mContext;
    /**
     * Optional listener set through setSubscribeCode; a confirm response with a readable result
     * calls it once, and a null listener is skipped.
     */
    private SetSubscribeCode subscribeCode;

    /**
     * Takes no arguments, so unlike the comment and rate dialogs, onCreate reads nothing from a
     * bundle.
     */
    public static ConfirmSubscribeDialogFragment newInstance() {
        return new ConfirmSubscribeDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    public void setSubscribeCode(SetSubscribeCode subscribeCode) {
        this.subscribeCode = subscribeCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_fragment_confirm_subscribe, container, false);
        ButterKnife.bind(this, rootView);

        // The resend button stays usable during a confirm request; only the submit button is
        // swapped for the progress wheel.
        sendBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resend();
            }
        });

        submiteBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submited();
            }
        });

        return rootView;
    }

    private void setProgress(boolean state) {
        if (state) {
            submiteBT.setVisibility(View.GONE);
            progressWheel.setVisibility(View.VISIBLE);
        } else {
            submiteBT.setVisibility(View.VISIBLE);
            progressWheel.setVisibility(View.GONE);
        }
    }

    protected void resend() {
        // Each call builds a fresh record with the current time in milliseconds and a new token
        // from Utils.getUniqueToken, and takes the service type from ApplicationContext for the
        // current activity.
        Purchases purchases = new Purchases(
                "",
                "",
                "com.sibvas.filmbaz",
                getString(R.string.sku_h_aval),
                new Date().getTime(),
                -1,
                "",
                Utils.getUniqueToken(),
                "",
                "",
                false,
                ApplicationContext.getServiceType(getActivity())
        );

        AndroidNetworking.post(Utils.configUrl(mContext, R.string.user_subscribe_save_url))
                .addJSONObjectBody(JsonHelper.getPurchaceBody(purchases))
                .addHeaders("Authorization", DataCache.getInstance(getActivity()).getTicket())
                .setTag("getSubscribeSave")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any reply delivered as a JSON object counts as success here, without its
                        // result code being read.
                        DataCache.getInstance(getActivity()).setHSubSent(true);
                        ((MainBaseActivity) mContext).showMessage(getString(R.string.success_resend_code));
                    }

                    // On failure two messages are shown in turn: the parse-error string, then the
                    // details from the ANError.
                    @Override
                    public void onError(ANError anError) {
                        ((MainBaseActivity) mContext).showMessage(getString(R.string.error_in_parse));
                        ((MainBaseActivity) mContext).showMessage(anError);
                    }
                });

    }

    protected void submited() {
        String code = codeET.getText().toString().trim();
        // The trimmed code must have at least 3 characters, so "12" is rejected with a message
        // before any request.
        if (code.equals("") || code.length() < 3) {
            ((MainBaseActivity) mContext).showMessage(getString(R.string.low_length_string));
            return;
        }
        setProgress(true);

        String baseUrl = Utils.configUrl(mContext, R.string.user_subscribe_confirm_url);
        try {
            // Built as in resend, except that the last argument is the fixed string "13" instead
            // of the service type looked up from ApplicationContext.
            Purchases purchases = new Purchases(
                    "",
                    "",
                    "com.sibvas.filmbaz",
                    getString(R.string.sku_h_aval),
                    new Date().getTime(),
                    -1,
                    "",
                    Utils.getUniqueToken(),
                    "",
                    "",
                    false,
                    "13"
            );

            // The entered code travels in the aCode header, not in the body, next to the
            // Authorization ticket from DataCache.
            AndroidNetworking.post(baseUrl)
                    .addJSONObjectBody(JsonHelper.getPurchaceBody(purchases))
                    .setTag("commentSubmitted")
                    .addHeaders("Authorization", DataCache.getInstance(getActivity()).getTicket())
                    .addHeaders("aCode", code)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                // A "200" result reports true to the listener and any other code
                                // reports false; a JSONException reports nothing to it.
                                if (baseReponse.getResultCode().equals("200")) {
                                    ((MainBaseActivity) mContext).showMessage(getResources().getString(R.string.code_success_submitted));
                                    if (subscribeCode != null) {
                                        subscribeCode.updateSubscribeCode(true);
                                    }
                                } else {
                                    ((MainBaseActivity) mContext).showMessage(baseReponse);
                                    if (subscribeCode != null) {
                                        subscribeCode.updateSubscribeCode(false);
                                    }
                                }
                            } catch (JSONException e) {
                                ((MainBaseActivity) mContext).showMessage(getString(R.string.error_in_parse));
                            } finally {
                                // Runs after success, a failed result or a parse error, so the
                                // dialog closes in each case.
                                closeDialog();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            ((MainBaseActivity) mContext).showMessage(anError);
                            closeDialog();
                        }
                    });
        } catch (Exception ignored) {

        }
    }

    /**
     * Restores the submit button, then closes through the dialog's back-press handling, which
     * cancels it when it is cancelable.
     */
    private void closeDialog() {
        setProgress(false);
        getDialog().onBackPressed();
    }
}
