/*
 * Lets the user type a comment about one entity and posts it to the server, then reports the
 * outcome and closes the dialog. newInstance packs the entity type, entity code and a class name
 * into the fragment arguments, and onCreate reads them back. onCreateView binds the views and
 * wires the button to submited. submited checks the text, swaps the button for a spinner, picks an
 * endpoint from the entity type and sends the request. Both the success and error callbacks end in
 * closeDialog, which restores the button and closes the dialog.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.JsonHelper;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseDialogFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; if only one side is renamed, onCreate
     * reads the bundle defaults (0 or null) instead.
     */
    private static final String ENTITY_TYPE = "entityType";
    private static final String ENTITY_CODE = "entityCode";
    private static final String CLASS_NAME = "className";
    @BindView(R.id.comment_et)
    protected EditText commentET;
    @BindView(R.id.frame)
    protected LinearLayout frame;
    @BindView(R.id.comment_bt)
    protected AppCompatButton submiteBT;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressWheel;
    /**
     * The host activity, cast to MainBaseActivity for every message, so the host must be one or
     * each message call throws ClassCastException.
     */
    private Context mContext;
    private int entityType;
    private String entityCode;
    private String className;

    /**
     * Use this instead of the constructor: values kept in the arguments bundle survive the
     * fragment being recreated, while plain fields do not.
     */
    public static CommentDialogFragment newInstance(int entityType, String entityCode, String calssName) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ENTITY_TYPE, entityType);
        args.putString(ENTITY_CODE, entityCode);
        args.putString(CLASS_NAME, calssName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with the plain constructor has no arguments and fails here at once,
        // instead of later on a missing entity code.
        if (getArguments() == null)
            throw new IllegalArgumentException("arguments not passed");
        entityType = getArguments().getInt(ENTITY_TYPE);
        entityCode = getArguments().getString(ENTITY_CODE);
        className = getArguments().getString(CLASS_NAME);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_comment, container, false);
        ButterKnife.bind(this, view);

        submiteBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submited();
            }
        });

        return view;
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

    protected void submited() {
        String comment = commentET.getText().toString().trim();
        // Input is trimmed first, so "  ab " becomes "ab" with length 2 and is rejected with a
        // message, leaving the button shown and nothing sent.
        if (comment.equals("") || comment.length() < 3) {
            ((MainBaseActivity) mContext).showMessage(getString(R.string.low_length_string));
            return;
        }
        // The button is hidden while the request is in flight so it cannot be pressed again; in
        // this class only closeDialog shows it again.
        setProgress(true);

        String baseUrl = null;
        // Type 1 maps to the artist URL, 4 to movie and 2 to event, and any other value, for
        // example 3 or 0, falls through to the news URL.
        if (1 == entityType)
            baseUrl = Utils.configUrl(mContext, R.string.insertArtistComment_url);
        else if (4 == entityType)
            baseUrl = Utils.configUrl(mContext, R.string.insertMovieComment_url);
        else if (2 == entityType)
            baseUrl = Utils.configUrl(mContext, R.string.insertEventComment_url);
        else
            baseUrl = Utils.configUrl(mContext, R.string.insertNewsComment_url);
        try {
            AndroidNetworking.post(baseUrl)
                    .addJSONObjectBody(JsonHelper.getCommentBody(comment, entityCode))
                    .setTag("commentSubmitted")
                    .addHeaders("Authorization", DataCache.getInstance(mContext).getTicket())
                    .setPriority(Priority.IMMEDIATE)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                                // Only the result code "200" counts as success; any other code is
                                // handed to showMessage as the whole parsed response.
                                if (baseReponse.getResultCode().equals("200"))
                                    ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.artist_rate_submitted));
                                else
                                    ((MainBaseActivity) mContext).showMessage(baseReponse);
                            } catch (JSONException e) {
                                ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.error_in_parse));
                            } finally {
                                // In finally so the dialog closes after success, a server error
                                // code or a parse failure alike.
                                closeDialog();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            ((MainBaseActivity) mContext).showMessage(anError);
                            closeDialog();
                        }
                    });
        } catch (Exception e) {

        }
    }

    private void closeDialog() {
        setProgress(false);
        // Closes by sending a back press to the dialog, unless the user dismissed it before the reply.
        if (getDialog() != null)
            getDialog().onBackPressed();
    }
}
