/*
 * Shows one artist list, chosen by the id passed in the intent extra "AlistId_KEY", as a vertical
 * list. onCreate binds the views and builds an adapter over an empty list that starts in the
 * loading state. It then fires a single GET request that carries an Authorization header. A result
 * code of "200" hands the parsed items to the adapter, and a posted refresh clears the loading
 * flag. Other result codes, JSON parse failures and network errors are all passed to showMessage,
 * and a missing id finishes the activity.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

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
import com.valreto.filmbaz.ui.adapter.VerticalEntitiesAdapter;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtistListsActivity extends MainBaseActivity implements LoadMoreListener {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;
    /**
     * The adapter receives this list at construction, but server results go through
     * adapter.setLists and are never added here.
     */
    private List<ShortListItem> items;
    VerticalEntitiesAdapter adapter;
    private String listId;

    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    public Context getChildContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        ButterKnife.bind(this);
        BackSearchViewHolder searchViewHolder = new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        frame = findViewById(R.id.frame);
        items = new ArrayList<>();
        // The activity passes itself as the LoadMoreListener, so the adapter's load-more requests
        // arrive at onRequestMoreData.
        adapter = new VerticalEntitiesAdapter(this, items, 1, this);
        // The adapter starts loading before any request is sent; only notifyLoadMore clears the
        // flag, so a failed request leaves it set.
        adapter.setLoading(true);
        Bundle extras = getIntent().getExtras();
        listId = null;
        if (extras != null) {
            listId = extras.getString("AlistId_KEY");
        }

        // finish() does not end onCreate, so the layout manager, adapter and title below are still
        // set when the id is missing.
        if (listId != null) {
            getArtistsData(listId);
        } else {
            finish();
        }

        listRV.setLayoutManager(new LinearLayoutManager(this));
        listRV.setAdapter(adapter);
        title.setText("هنرمند ها");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    private void notifyLoadMore() {
        // The refresh is posted to the current thread's looper, so it runs after the response
        // callback returns. notifyDataSetChanged runs before the loading flag is reset.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        });
    }

    private void getArtistsData(String artistListId) {

        // The path parameter "listId" is filled from artistListId, and the tag "getAllArtists"
        // names the request within the networking library.
        AndroidNetworking.get(Utils.configUrl(ArtistListsActivity.this, R.string.getArtistsByListId_url))
                .setTag("getAllArtists")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("listId", artistListId)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            // Only the exact string "200" counts as success; any other code sends
                            // the whole response object to showMessage.
                            if (baseReponse.getResultCode().equals("200")) {
                                // The items are read from the "artists" entry of the response
                                // value.
                                List<ShortListItem> sItems = ParserHelper.getSItems(baseReponse.getValue(), "artists");
                                setDataFromServer(sItems);

                            } else {
                                showMessage(baseReponse);
                            }
                        } catch (JSONException e) {
                            // On a parse failure the adapter keeps its loading state, because
                            // setDataFromServer never runs.
                            e.printStackTrace();
                            showMessage(getString(R.string.error_in_parse));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        showMessage(error);
                    }
                });
    }

    private void setDataFromServer(List<ShortListItem> list) {
        // All data is marked as loaded because the whole list arrives in this one response.
        adapter.setAllDataLoaded(true);
        adapter.setLists(list);
        notifyLoadMore();
    }

    @Override
    public void onRequestMoreData() {
        adapter.setLoading(true);
    }
}
