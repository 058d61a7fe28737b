/*
 * Shows one cached list, chosen by a key passed in the launching intent. onCreate binds the views,
 * reads "key" from the extras and wraps it in a ShortList. It then searches the DataCache home
 * lists for a HomeList that contains an equal ShortList. If one is found, that list fills a
 * VerticalListAdapter and its title fills the header; otherwise the activity finishes at once.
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

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.VerticalListAdapter;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;
import com.valreto.filmbaz.ui.model.HomeList;
import com.valreto.filmbaz.ui.model.ShortList;

public class SearchListActivity extends MainBaseActivity {
    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;
    @BindView(R.id.title)
    AppCompatTextView title;
    @Override
    public String getChildClassName() {
        return this.getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_list);
        ButterKnife.bind(this);
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        DataCache dataCache= DataCache.getInstance(this);

        Bundle bundle=getIntent().getExtras();
        // Without extras the key stays empty; if there are extras but no "key", getString returns
        // null.
        String key="";
        if(bundle!=null){
            key=bundle.getString("key");
        }
        ShortList shortList=new ShortList(key);
        // Starts with the first cached home list. The loop below replaces it, and since the loop
        // never breaks, the last HomeList that contains a match wins.
        HomeList home = dataCache.getHomeList().get(0);
        for (HomeList h : dataCache.getHomeList())
            if (h.lists.contains(shortList))
                home = h;
        // contains and indexOf both compare entries with ShortList's equals against this key-only
        // instance.
        int index = home.lists.indexOf(shortList);
        if (index > -1) {
            VerticalListAdapter adapter = new VerticalListAdapter(this, home.lists.get(index),home.lists.get(index).getEtype());
            listRV.setLayoutManager(new LinearLayoutManager(this));
            listRV.setAdapter(adapter);
            title.setText(home.lists.get(index).getTitle());
        }
        else{
            // An index of -1 means that no home list holds the key, not even the default first
            // one, so the screen closes instead of showing an empty list.
            finish();
        }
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


    @Override
    public Context getChildContext() {
        return this;
    }

}
