/*
 * Opens a vertical list screen from the key, title and type extras that initiateActivity packs.
 * onCreate first searches the cached home lists. On a hit it fills the adapter and title at once;
 * on a miss it either leaves (type GET_OFFLINE) or requests the list by key, and showData displays
 * the reply. Entering and leaving use mirrored slide animations.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valreto.filmbaz.ui.adapter.VerticalListAdapter;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.model.HomeList;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one list vertically. It takes the list from the cached home lists, or otherwise
 * fetches it from the server by key.
 */
public class VerticalListActivity extends MainBaseActivity {


  @BindView(R.id.recyclerview_rv)
  RecyclerView listRV;
  @BindView(R.id.title)
  AppCompatTextView title;
  VerticalListAdapter adapter;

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
    frame = findViewById(R.id.frame);

    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    DataCache dataCache = DataCache.getInstance(this);

    // Empty defaults keep the lookups below working when the activity starts without any extras.
    String key = "", utitle = "", etype = "";
    Bundle b = getIntent().getExtras();
    if (b != null) {
      key = b.getString("key");
      utitle = b.getString("title");
      etype = b.getString("type");
    }

    ShortList shortList = new ShortList(key);
    // Assumes the cache holds at least one home list. The list is looked up in the home list
    // (tab) that holds it; the match relies on ShortList equality against a list built from the
    // key alone.
    HomeList home = dataCache.getHomeList().get(0);
    // The last home list containing the key wins. If none contains it, home stays the first list
    // and indexOf below returns -1.
    for (HomeList h : dataCache.getHomeList())
      if (h.lists.contains(shortList))
        home = h;
    int index = home.lists.indexOf(shortList);
    if (index > -1) {
      // The adapter gets the cached ShortList together with that list's own etype.
      adapter = new VerticalListAdapter(this, home.lists.get(index), home.lists.get(index).getEtype());
      listRV.setLayoutManager(new LinearLayoutManager(this));
      listRV.setAdapter(adapter);

      this.title.setText(home.lists.get(index).getTitle());

      adapter.notifyDataSetChanged();
    } else {
      // GET_OFFLINE lists are shown only from the cache, so a cache miss closes the screen instead
      // of making a request.
      if (etype.equals("GET_OFFLINE")) {
        onBackPressed();
      } else {
        // The passed title is shown while the request runs; the fetched data never changes the
        // title.
        if (Utils.isNotEmpty(utitle))
          this.title.setText(utitle);

        getListData(key);
      }
    }

  }


  /**
   * Sends listId as a path parameter. A 200 result passes the parsed lists to showData; other
   * result codes, parse errors and network failures only show a message and leave the list empty.
   */
  private void getListData(String listId) {
    AndroidNetworking.get(Utils.configUrl(this, R.string.getPageList_rl))
        .setTag("getListData")
        .addPathParameter("listId", listId)
        .setPriority(Priority.IMMEDIATE)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              BaseResponse baseReponse = ParserHelper.getBaseReponse(response);
              if (baseReponse.getResultCode().equals("200")) {
                List<ShortList> myList = ParserHelper.getSHomes(baseReponse.getValue());
                showData(myList);
              } else {
                showMessage(baseReponse);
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

  /**
   * Only the first ShortList of the reply is displayed, and an empty reply closes the screen.
   */
  private void showData(List<ShortList> slist) {
    int index = 0;

    if (slist.size() > 0) {
      adapter = new VerticalListAdapter(this, slist.get(index), slist.get(index).getEtype());
      listRV.setLayoutManager(new LinearLayoutManager(this));
      listRV.setAdapter(adapter);

      adapter.notifyDataSetChanged();

    } else {
      onBackPressed();

    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Plays the reverse of the slide used when the screen opened.
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public Context getChildContext() {
    return this;
  }


  /**
   * The type argument is stored as "type" and read back as etype in onCreate. key selects the list.
   */
  public static void initiateActivity(Context context, String type, String title, String key) {
    Intent intent = new Intent(context, VerticalListActivity.class);
    Bundle b = new Bundle();

    b.putString("type", type);
    b.putString("title", title);
    b.putString("key", key);

    intent.putExtras(b);
    context.startActivity(intent);
  }

}
