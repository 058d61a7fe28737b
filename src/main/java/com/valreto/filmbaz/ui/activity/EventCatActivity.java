/*
 * Shows event categories as a two-column grid. onCreate sets the layout, binds the RecyclerView,
 * wires the back/search toolbar holder, and attaches an EventCatListAdapter through a
 * GridLayoutManager; leaving the screen plays a slide animation.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.EventCatListAdapter;
import com.valreto.filmbaz.ui.holder.BackSearchViewHolder;

public class EventCatActivity extends MainBaseActivity {

    @BindView(R.id.recyclerview_rv)
    RecyclerView listRV;

    private Toolbar mToolbar;

    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_event_cat);
        // Keeps the layout's frame view in the inherited frame field.
        this.frame = findViewById(R.id.frame);
        // Must follow setContentView, because binding looks the views up in the content; listRV is
        // null before this call.
        ButterKnife.bind(this);
        new BackSearchViewHolder(this, findViewById(R.id.sub_toolbar));
        bindActivity();
        EventCatListAdapter adapter = new EventCatListAdapter(this);
        GridLayoutManager layoutManager = new
                GridLayoutManager(this, 2);
        listRV.setAdapter(adapter);
        listRV.setLayoutManager(layoutManager);
        // Every position takes one of the two spans, so each row holds two items; returning 2 for
        // a position would make that item fill a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the super call has finished the activity, so the exit uses these slide
        // animations instead of the default transition.
        overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return this;
    }
}
