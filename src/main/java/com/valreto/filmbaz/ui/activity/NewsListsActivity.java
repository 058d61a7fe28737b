/*
 * Shows one news list, chosen by an id passed in the starting intent, using a single request with
 * no paging. onCreate reads the id and finishes the activity when the id is missing; otherwise it
 * fetches that list. A 200 reply is parsed into items, the adapter is marked fully loaded and
 * given them, and notifyLoadMore then clears the loading flag. Non-200 replies, parse errors and
 * network errors only show a message.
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

public class NewsListsActivity extends MainBaseActivity implements LoadMoreListener {
    VerticalEntitiesAdapter adapter;
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;
    private List<ShortListItem> items;
    /**
     * Taken from the "NlistId_KEY" extra; it is null when there are no extras or the key is
     * absent.
     */
    private String listId;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        // Binding happens right after setContentView so that listRV and title exist before they
        // are used below.
        ButterKnife.bind(this);
        //Search View Holder
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        //animation
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        items = new ArrayList<>();
        adapter = new VerticalEntitiesAdapter(this, items, 3, this);
        // Set before the request; only the success path clears it through notifyLoadMore.
        adapter.setLoading(true);
        Bundle extras = getIntent().getExtras();
        listId = null;
        if (extras != null) {
            listId = extras.getString("NlistId_KEY");
        }
        if (listId != null) {
            getNewsData(listId);
        } else {
            // finish does not end onCreate, so the lines below still run and attach an empty
            // adapter before the activity closes.
            finish();
        }
        listRV.setLayoutManager(new LinearLayoutManager(this));
        listRV.setAdapter(adapter);
        title.setText("خبر ها");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        //animation
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Posts to the looper of the thread that calls it, deferring the refresh and the loading reset
     * past the current callback.
     */
    private void notifyLoadMore() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        });
    }

    private void getNewsData(String listId) {
        // The list id fills the listId path parameter, and the ticket from DataCache is sent as
        // the Authorization header.
        AndroidNetworking.get(Utils.configUrl(this, R.string.getNewsesByListId_url))
                .setTag("getMoviesData")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("listId", listId)
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
                    if (baseResponse.getResultCode().equals("200")) {
                        List<ShortListItem> items = ParserHelper.getSItems(baseResponse.getValue(), "newses");
                        setDataFromServer(items);
                    } else {
                        // A non-200 result or a parse error only shows a message, and the list
                        // stays empty.
                        showMessage(baseResponse);
                    }
                } catch (JSONException je) {
                    showMessage(getString(R.string.error_in_parse));
                }
            }

            @Override
            public void onError(ANError anError) {
                showMessage(anError);
            }
        });
    }

    private void setDataFromServer(List<ShortListItem> items) {
        // The whole list comes in one reply, so the adapter is marked fully loaded whatever the
        // item count.
        adapter.setAllDataLoaded(true);
        adapter.setLists(items);
        notifyLoadMore();
    }

    @Override
    public void onRequestMoreData() {
        adapter.setLoading(true);
    }


    @Override
    public Context getChildContext() {
        return this;
    }
}
