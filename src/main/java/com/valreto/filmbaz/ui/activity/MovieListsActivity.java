/*
 * Shows every movie in one list, whose id comes from the "MlistId_KEY" intent extra. The whole
 * list arrives in a single request. If the extra is absent the activity finishes without sending a
 * request. A 200 reply marks the adapter as fully loaded, hands over the items, and then clears
 * the loading flag through notifyLoadMore. onRequestMoreData only raises the loading flag and
 * sends no request, because there is no further page to fetch.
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

public class MovieListsActivity extends MainBaseActivity implements LoadMoreListener {

  @BindView(R.id.recyclerview_rv)
  RecyclerView listRV;

  @BindView(R.id.title)
  AppCompatTextView title;

  /**
   * Null when the intent has no extras or no "MlistId_KEY" value; in that case no request is made.
   */
  private String listId;
  private List<ShortListItem> items;
  VerticalEntitiesAdapter adapter;

  /**
   * Returns the runtime class name of the instance.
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
    // Set before the request goes out; only the success path reaches notifyLoadMore to clear it.
    this.adapter.setLoading(true);

    // getExtras returns null when the intent has no extras, so the lookup is guarded.
    Bundle bundle = getIntent().getExtras();
    listId = null;
    if (bundle != null) {
      listId = bundle.getString("MlistId_KEY");
    }

    if (listId != null) {
      getMoviesData(listId);
    } else {
      // finish does not return from onCreate, so the recycler view and title below are still set
      // up.
      finish();
    }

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
   * Queues the list refresh and the flag reset on the Handler of the calling thread's Looper.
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
   * The list id is sent as the "listId" path parameter. There is no page parameter, since one
   * request returns the whole list.
   */
  private void getMoviesData(String listId) {

    AndroidNetworking
        .get(Utils.configUrl(this, R.string.getMoviesByListId_url))
        .setTag("getMoviesData")
        .addHeaders("Authorization", DataCache.getInstance(this).getTicket())
        .addPathParameter("listId", listId)
        .setPriority(Priority.IMMEDIATE)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              BaseResponse baseResponse = ParserHelper.getBaseReponse(response);
              // Only the "200" code leads to setDataFromServer. Other codes and errors just show a
              // message.
              if (baseResponse.getResultCode().equals("200")) {
                List<ShortListItem> list = ParserHelper.getSItems(baseResponse.getValue(), "movies");
                setDataFromServer(list);
              } else {
                showMessage(baseResponse);
              }
            } catch (JSONException e) {
              showMessage(getString(R.string.error_in_parse));
            }
          }

          @Override
          public void onError(ANError anError) {
            showMessage(anError);
          }
        });

  }

  // The whole list arrives in one response, so there is nothing more to load.
  private void setDataFromServer(List<ShortListItem> list) {
    adapter.setAllDataLoaded(true);
    adapter.setLists(list);
    notifyLoadMore();
  }

  /**
   * Raises the loading flag only. setDataFromServer has already marked all data loaded, so there
   * is nothing to fetch.
   */
  @Override
  public void onRequestMoreData() {
    adapter.setLoading(true);
  }

  /**
   * Returns the activity itself as the context.
   */
  @Override
  public Context getChildContext() {
    return this;
  }
}
