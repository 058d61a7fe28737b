/*
 * Shows a paged list of movie items that keeps loading more as the user goes on. onCreate builds
 * an empty list and adapter, marks the adapter as loading and asks for page 1. Each successful
 * reply advances the page counter, hands the parsed items to the adapter and clears the loading
 * flag. onRequestMoreData fetches the next page the same way. Error replies also clear the loading
 * flag so that a later request can be made.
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

public class NewsCategoryActivity extends MainBaseActivity implements LoadMoreListener {
    VerticalEntitiesAdapter adapter;
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;
    /**
     * The next page to request. It starts at 1 and advances only after a reply with result code
     * 200.
     */
    private int page = 1;
    private List<ShortListItem> items;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        ButterKnife.bind(this);
        //Search View Holder
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        //animation
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        items = new ArrayList<>();
        adapter = new VerticalEntitiesAdapter(this, items, 3, this);
        // Marked as loading before the first request; notifyLoadMore clears the flag once a reply
        // has arrived.
        adapter.setLoading(true);
        getMovies();
        listRV.setLayoutManager(new LinearLayoutManager(this));
        listRV.setAdapter(adapter);
        title.setText("فیلم ها");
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

    private void getMovies() {
        getMoviesData(page);
    }

    private void notifyLoadMore() {
        // A Handler made without a looper argument binds to the calling thread's looper. Posting
        // defers the refresh and the loading reset to a later pass of that loop.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        });
    }

    /**
     * The page parameter shadows the field, and the field is incremented inside onResponse, so the
     * value sent is the one read when the request was built. For example, the first call sends
     * from=1, and if it succeeds, page becomes 2 for the next request.
     */
    private void getMoviesData(int page) {
        AndroidNetworking.get(Utils.configUrl(this, R.string.getMovieList_url))
                .setTag("getMoviesData")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("from", String.valueOf(page))
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
                    if (baseResponse.getResultCode().equals("200")) {
                        // On failure the counter stays put, so the next load-more retries the same
                        // page.
                        NewsCategoryActivity.this.page++;
                        List<ShortListItem> items = ParserHelper.getSItems(baseResponse.getValue(), "movies");
                        setDataFromServer(items);
                    } else {
                        // Failures still call notifyLoadMore so that the adapter leaves its
                        // loading state.
                        showMessage(baseResponse);
                        notifyLoadMore();
                    }
                } catch (JSONException je) {
                    showMessage(getString(R.string.error_in_parse));
                    notifyLoadMore();
                }
            }

            @Override
            public void onError(ANError anError) {
                showMessage(anError);
                notifyLoadMore();
            }
        });
    }

    private void setDataFromServer(List<ShortListItem> items) {
        // A short page means the server has nothing more. For example, if items_per_page were 10
        // and 7 items came back, the adapter is marked fully loaded, and an empty reply marks it
        // the same way. A page of exactly that size leaves it unmarked.
        if (items.size() < this.getResources().getInteger(R.integer.items_per_page))
            adapter.setAllDataLoaded(true);
        adapter.setLists(items);
        notifyLoadMore();
    }

    @Override
    public void onRequestMoreData() {
        adapter.setLoading(true);
        getMovies();
    }


    @Override
    public Context getChildContext() {
        return this;
    }
}
