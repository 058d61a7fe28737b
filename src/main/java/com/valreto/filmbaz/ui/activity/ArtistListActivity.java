/*
 * Shows a paged, vertically scrolling list of artists. onCreate requests the first page, and later
 * pages are requested when the adapter calls onRequestMoreData through the LoadMoreListener
 * interface. Each reply passes its items to the adapter, and notifyLoadMore then refreshes the
 * list and clears the loading flag on every path, whether it succeeded or failed. The page counter
 * advances only after a "200" result, so a failed page is requested again on the next load-more.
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

public class ArtistListActivity extends MainBaseActivity implements LoadMoreListener {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;
    VerticalEntitiesAdapter adapter;
    private List<ShortListItem> items;
    /**
     * The next page number to request; it starts at 1 and only increases.
     */
    private int page = 1;


    @Override
    public String getChildClassName() {
        return getClass().getName();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        ButterKnife.bind(this);
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        frame = findViewById(R.id.frame);
        items = new ArrayList<>();
        adapter = new VerticalEntitiesAdapter(this, items, 1, this);
        // Marked loading before the first request. notifyLoadMore clears the flag once a reply
        // arrives.
        adapter.setLoading(true);
        // The request is asynchronous, so it can start before the RecyclerView gets its adapter;
        // the reply arrives later.
        getArtistsData(page);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        listRV.setLayoutManager(manager);
        listRV.setAdapter(adapter);

        // The heading is a fixed string set here instead of coming from a resource.
        title.setText("هنرمند ها");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    /**
     * Always requests the current value of page, which is already the next unread page after each
     * success.
     */
    private void getArtists() {
        getArtistsData(page);
    }


    /**
     * The Handler is bound to the looper of the thread that calls this method, and the refresh
     * runs after the current callback returns. Clearing the loading flag here is what allows the
     * next load-more request.
     */
    private void notifyLoadMore() {
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
                adapter.setLoading(false);
            }
        };

        handler.post(r);
    }

    private void getArtistsData(int currentPage) {

        AndroidNetworking.get(Utils.configUrl(this, R.string.getAllArtists_url))
                .setTag("getAllArtists")
                .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
                .addPathParameter("pageNumber", String.valueOf(currentPage))
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
                            if (baseReponse.getResultCode().equals("200")) {
                                // Incremented before parsing the items, so a parse failure on this
                                // page still moves the counter forward.
                                page++;
                                List<ShortListItem> list = ParserHelper.getSItems(baseReponse.getValue(), "artists");
                                setDataFromServer(list);

                            } else {

                                showMessage(baseReponse);
                                notifyLoadMore();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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

    private void setDataFromServer(List<ShortListItem> list) {
        // A short page marks the end of the data. For example, if items_per_page is 10 and 7 items
        // arrive, no further pages are requested; exactly 10 items leaves paging open.
        if (list.size() < getResources().getInteger(R.integer.items_per_page))
            adapter.setAllDataLoaded(true);
        adapter.setLists(list);
        notifyLoadMore();
    }

    @Override
    public void onRequestMoreData() {
        // The flag is raised before the request and lowered only by notifyLoadMore.
        adapter.setLoading(true);

        getArtists();

    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
