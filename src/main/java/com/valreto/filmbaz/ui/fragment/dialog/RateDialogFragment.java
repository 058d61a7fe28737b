/*
 * Sends a whole-number rating for one entity, chosen on a star rating bar, to the server.
 * newInstance stores the entity type and code in the arguments, and onCreate reads them.
 * onCreateView binds the views and wires the rate button to submited. submited picks an artist or
 * movie endpoint and sends a GET request with the entity id and value as path parameters. Both
 * callbacks show a message and call closeDialog.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseDialogFragment;
import com.willy.ratingbar.ScaleRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

public class RateDialogFragment extends BaseDialogFragment {

    private static final String ENTITY_TYPE = "entityType";
    private static final String ENTITY_CODE = "entityCode";
    @BindView(R.id.ratingBar)
    protected ScaleRatingBar rateBar;
    @BindView(R.id.rate_bt)
    protected AppCompatButton rateBT;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    /**
     * Host activity, cast to MainBaseActivity for messages, so the host must be one.
     */
    private Context mContext;
    private int entityType;
    private String entityCode;

    public static RateDialogFragment newInstance(int entityType, String entityCode) {
        RateDialogFragment fragment = new RateDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ENTITY_TYPE, entityType);
        args.putString(ENTITY_CODE, entityCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, entityType and entityCode would be missing, so this fails at once.
        if (getArguments() == null)
            throw new IllegalArgumentException("arguments not passed");
        entityType = getArguments().getInt(ENTITY_TYPE);
        entityCode = getArguments().getString(ENTITY_CODE);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_rate, container, false);
        ButterKnife.bind(this, view);

        rateBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submited();
            }
        });

        return view;
    }

    private void setProgress(boolean state) {
        if (state) {
            rateBT.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            rateBT.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    protected void submited() {
        // The float rating is truncated toward zero, so 3.5 stars sends 3 and 0.5 stars becomes 0.
        int rate = (int) rateBar.getRating();
        // A zero rating returns silently: no message, no spinner, no request.
        if (rate == 0)
            return;
        setProgress(true);

        String baseUrl = null;
        // Only type 1 uses the artist URL; every other type, for example 4, is rated as a movie.
        if (1 == entityType)
            baseUrl = Utils.configUrl(mContext,R.string.rateArtist_url);
        else
            baseUrl = Utils.configUrl(mContext,R.string.rateMovie_url);
        // addPathParameter fills matching {name} placeholders in the configured URL, so the entity
        // code and the rating travel in the path and there is no body.
        AndroidNetworking.get(baseUrl)
                .setTag("rateSubmitted")
                .addHeaders("Authorization", DataCache.getInstance(mContext).getTicket())
                .addPathParameter("entityId", entityCode)
                .addPathParameter("value", String.valueOf(rate))
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            // Only result code "200" shows the success string; other codes pass
                            // the parsed response to showMessage.
                            if (baseReponse.getResultCode().equals("200"))
                                ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.movie_rate_submitted));
                            else
                                ((MainBaseActivity) mContext).showMessage(baseReponse);
                        } catch (JSONException e) {
                            ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.error_in_parse));
                        } finally {
                            // In finally so the dialog closes on success, on a server error code
                            // and on a parse failure.
                            closeDialog();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        ((MainBaseActivity)mContext).showMessage(anError);
                        closeDialog();
                    }
                });
    }

    /**
     * Undoes setProgress(true) before closing the dialog through its back-press handling.
     */
    private void closeDialog() {
        setProgress(false);
        // The user may have dismissed the dialog before the reply.
        if (getDialog() != null)
            getDialog().onBackPressed();
    }
}
