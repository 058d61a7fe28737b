/*
 * Shows the events of one category in a vertical list. onCreate reads the category key from the
 * "key" extra and checks it against the cached category list. If the key is found, it starts a
 * network fetch, attaches an adapter that is empty at first, and titles the screen with the cached
 * category; if not, it finishes at once. A response with result code "200" replaces the adapter's
 * list, and parse or network errors are reported through showMessage.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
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
import com.valreto.filmbaz.platform.model.CatEvent;
import com.valreto.filmbaz.platform.util.BaseResponse;
import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.EventListAdapter;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventListActivity extends MainBaseActivity {
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;

    /**
     * Starts as an empty list so the adapter has something to show before the response arrives; it
     * is reassigned to the parsed list on success.
     */
    private List<ShortListItem> items;
    EventListAdapter adapter;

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
        this.frame = findViewById(R.id.frame);
        // Sets the opening transition to the left-slide pair, mirroring the right-slide pair used
        // on back press.
        overridePendingTransition(R.anim.slide_from_left,
                R.anim.slide_to_right);
        items = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        // Stays empty when there are no extras; if extras exist without a "key" entry, getString
        // returns null and that null becomes the key.
        String key = "";
        if (extras != null)
            key = extras.getString("key");

        CatEvent ce = new CatEvent(key);
        // indexOf compares with equals, so the match depends on how CatEvent defines equality for
        // an object built from the key alone; -1 means no cached category matched.
        int index = DataCache.getInstance(this).getCatEvents().indexOf(ce);

        if (index > -1) {
            // The listener reads adapter, which is only assigned on the next line; this works
            // because the response is handled after onCreate returns.
            getEventsData(key);
            adapter = new EventListAdapter(this, items);

            listRV.setLayoutManager(new LinearLayoutManager(this));
            listRV.setAdapter(adapter);

            title.setText(DataCache.getInstance(this).getCatEvents().get(index).getTitle());
        } else {
            // An unknown key closes the screen without making a request or showing anything.
            finish();
        }
    }

    private void getEventsData(String key) {
        // The URL template comes from a string resource through Utils.configUrl, and the key fills
        // its "category" path parameter.
        AndroidNetworking.get(Utils.configUrl(this, R.string.getEventsCategory_url))
                .setTag("getEventCatData")
                .addPathParameter("category", key)
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            BaseResponse br = ParserHelper.getBaseReponse(response);
                            // Any other result code leaves the list empty and shows no message.
                            if (br.getResultCode().equals("200")) {
                                // The "events" entries of the response value become the new list,
                                // and setList hands it to the adapter for display.
                                items = ParserHelper.getSItems(br.getValue(), "events");
                                adapter.setList(items);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the right-slide pair as the activity closes.
        overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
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
}
