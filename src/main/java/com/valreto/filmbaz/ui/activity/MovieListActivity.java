/*
 * Shows a paged movie list that is fetched from the server one page at a time. onCreate starts
 * with an empty list and an adapter marked as loading, then requests page 1. A reply with code 200
 * advances the page counter and passes the items to the adapter through setDataFromServer.
 * onRequestMoreData, the LoadMoreListener callback given to the adapter, sets the loading flag
 * again and requests the current page. Each of the four handled outcomes (success, non-200 code,
 * parse failure, network error) ends in notifyLoadMore, which refreshes the list and clears the
 * loading flag.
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

public class MovieListActivity extends MainBaseActivity implements LoadMoreListener {

  @BindView(R.id.recyclerview_rv)
  RecyclerView listRV;

  @BindView(R.id.title)
  AppCompatTextView title;


  private List<ShortListItem> items;
  VerticalEntitiesAdapter adapter;
  /**
   * Holds the next page number to request. It starts at 1 and rises only after a 200 reply, so a
   * failed request is retried later with the same number.
   */
  private int page = 1;

  /**
   * Returns the runtime class name, so a subclass reports its own name rather than this one.
   */
  @Override
  public String getChildClassName() {
    return getClass().getName();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vertical_list);
    ButterKnife.bind(this);

    BackSearchViewHolder viewHolder = new BackSearchViewHolder(this,findViewById(R.id.sub_toolbar));
    frame = findViewById(R.id.frame);

    this.overridePendingTransition(R.anim.slide_from_left,
        R.anim.slide_to_right);

    items = new ArrayList<>();
    this.adapter = new VerticalEntitiesAdapter(this, items, 4, this);
    // Loading is set before the first request goes out. It is cleared in notifyLoadMore, after
    // each reply.
    this.adapter.setLoading(true);
    getMoviesData(page);
    listRV.setLayoutManager(new LinearLayoutManager(this));
    listRV.setAdapter(adapter);

    title.setText("فیلم ها");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_from_right,
        R.anim.slide_to_left);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  /**
   * Forwards the current value of the page field, which onResponse has already advanced after the
   * last success.
   */
  private void getMovies() {
    getMoviesData(page);
  }

  /**
   * The Handler binds to the calling thread's Looper. The refresh and the flag reset are queued
   * and run after the current work finishes, not inline.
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


  /**
   * The parameter shadows the page field, so the increment below must use
   * MovieListActivity.this.page. For example, the first call sends from=1, a 200 reply sets the
   * field to 2, and the next onRequestMoreData sends from=2.
   */
  private void getMoviesData(int page) {

    AndroidNetworking
        .get(Utils.configUrl(this, R.string.getMovieList_url))
        .setTag("getMoviesData")
        .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
        .addPathParameter("from", String.valueOf(page))
        .setPriority(Priority.IMMEDIATE)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
              // Only the result code string "200" counts as success. Any other code is shown to
              // the user, and the loading flag is still cleared.
              if (baseResponse.getResultCode().equals("200")) {
                MovieListActivity.this.page++;
                List<ShortListItem> list = ParserHelper.getSItems(baseResponse.getValue(), "movies");
                setDataFromServer(list);
              } else {
                showMessage(baseResponse);
                notifyLoadMore();
              }
            } catch (JSONException e) {
              // On a parse failure the page counter stays where it was, and the flag is cleared so
              // another load can be triggered.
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
    // A short page marks the end of the data. If items_per_page were 10, a reply of 7 items would
    // set all-loaded. A reply of exactly 10 would not, so one more request is made, and an empty
    // reply then ends loading.
    if (list.size() < getResources().getInteger(R.integer.items_per_page)) {
      adapter.setAllDataLoaded(true);
    }
    adapter.setLists(list);
    notifyLoadMore();
  }

  /**
   * Sets the flag before the request so that repeat triggers see a load already in progress.
   */
  @Override
  public void onRequestMoreData() {
    // The flag stays true until the reply reaches notifyLoadMore.
    adapter.setLoading(true);
    getMovies();
  }

  /**
   * Returns the activity itself as the context.
   */
  @Override
  public Context getChildContext() {
    return this;
  }
}
