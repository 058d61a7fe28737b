/*
 * Shows a paged list of comments for one entity, chosen by the "eCode" and "eType" extras, and
 * lets a logged-in user add a comment. onCreate connects the RecyclerView to a CommentsAdapter and
 * requests page 1. getComments() picks an endpoint by eType, and getComments(url) fetches the
 * current page; page advances only on a "200" result. setDataFromServer passes each page to the
 * adapter and marks the list finished when a page is shorter than the items_per_page resource. The
 * adapter calls back through onRequestMoreData, so one fetch chain serves both the first load and
 * every later page.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.Comment;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.CommentsAdapter;
import com.valreto.filmbaz.ui.fragment.dialog.CommentDialogFragment;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends MainBaseActivity implements LoadMoreListener {


    @BindView(R.id.comments_rv)
    RecyclerView commentsRV;

    @BindView(R.id.floating_action_btn)
    FloatingActionButton fab;

    private Toolbar mToolbar;

    private CommentsAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at construction; fetched pages are passed to
     * adapter.setComments and are never added to this list here.
     */
    private List<Comment> comments;
    private String eCode;
    private int eType;
    /**
     * Page number sent as the "pageNumber" path parameter. It starts at 1 and goes up by one after
     * each successful response, so the next fetch asks for the following page.
     */
    private int page = 1;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        new BackViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        ButterKnife.bind(this);
        bindActivity();
        // Reads the entity id and type that choose the endpoint and the entityId path parameter;
        // when there are no extras the activity is finished.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            eCode = b.getString("eCode");
            eType = b.getInt("eType");
        } else
            finish();

        comments = new ArrayList<>();

        adapter = new CommentsAdapter(this, comments, this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        commentsRV.setLayoutManager(llm);
        commentsRV.setHasFixedSize(true);
        commentsRV.setAdapter(adapter);

        // The comment dialog opens only when DataCache holds a user. The dialog receives the
        // entity type, the id and this class name; otherwise a please-login message is shown.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataCache.getInstance(CommentListActivity.this).getUser() != null)
                    CommentDialogFragment.newInstance(eType, eCode, getChildClassName()).
                            show(getSupportFragmentManager(), "commentDialog");
                else
                    showMessage(getString(R.string.error_plz_login));
            }
        });

        // Resets paging right before the first request, so the initial fetch always asks for page
        // 1.
        page = 1;
        getComments();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    private void getComments() {
        // entity types: 4 movie, 1 artist, 2 event, anything else news
        String url = "";
        // Any eType other than 4, 1 or 2, including the 0 that getInt returns for a missing extra,
        // falls through to the news comments URL.
        if (eType == 4)
            url = Utils.configUrl(this, R.string.getMovieComments_url);
        else if (eType == 1)
            url = Utils.configUrl(this, R.string.getArtistComments_url);
        else if (2 == eType)
            url = Utils.configUrl(this, R.string.getEventComments_url);
        else
            url = Utils.configUrl(this, R.string.getNewsComments_url);

        getComments(url);
    }

    private void getComments(String url) {
        // Sends the session ticket as the Authorization header and fills the entityId and
        // pageNumber placeholders of the chosen URL; the result arrives in the listener below.
        AndroidNetworking.get(url)
                .setTag("getComments")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("entityId", eCode)
                .addPathParameter("pageNumber", String.valueOf(page))
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                List<Comment> comments_result = ParserHelper.getComments(baseReponse.getValue());
                                // page advances only here. After an error or a non-200 response it
                                // is unchanged, so the next load-more request asks for the same
                                // page again.
                                page++;
                                setDataFromServer(comments_result, false);
                            } else
                                showMessage(baseReponse);
                        } catch (JSONException e) {
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                    }
                });
    }

    private void setDataFromServer(List<Comment> list, boolean noDataLeft) {
        // A short page is treated as the last one. For example, if items_per_page were 10, a
        // response of 7 comments flags the adapter as fully loaded.
        if (list.size() < getResources().getInteger(R.integer.items_per_page))
            adapter.setAllDataLoaded(true);
        // Lets a caller force the finished state even when the page is full.
        if (noDataLeft)
            adapter.setAllDataLoaded(noDataLeft);

        adapter.setComments(list);
        notifyLoadMore();

    }

    private void notifyLoadMore() {
        // Posts the refresh to the current thread's looper instead of calling it inline, so
        // notifyDataSetChanged runs after the current callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRequestMoreData() {
        getComments();
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
