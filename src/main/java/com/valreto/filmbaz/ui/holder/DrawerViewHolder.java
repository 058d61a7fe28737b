/*
 * Wires the navigation drawer: it binds a two-column grid of menu items and gives each fixed
 * drawer entry a click handler that first closes the drawer animation and then, for most entries,
 * starts the matching activity. The context passed in serves both for starting activities and for
 * the DataCache user check that gates the profile and rankings entries. Binding must happen before
 * the grid is set up, since the lists field is only filled by binding.
 */
package com.valreto.filmbaz.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistListActivity;
import com.valreto.filmbaz.ui.activity.BookMarkActivity;
import com.valreto.filmbaz.ui.activity.EventCatActivity;
import com.valreto.filmbaz.ui.activity.MainActivity;
import com.valreto.filmbaz.ui.activity.MovieListActivity;
import com.valreto.filmbaz.ui.activity.NewsCategoryListActivity;
import com.valreto.filmbaz.ui.activity.ProfileActivity;
import com.valreto.filmbaz.ui.activity.ScoreListActivity;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.adapter.ListMenuAdapter;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;

public class DrawerViewHolder{

    /**
     * Used to start every activity; for the rankings entry it must also be a MainBaseActivity
     * whenever no user is cached.
     */
    private final Context mContext;
    private final RotateToolbarAnimation drawerAnimator;


    @BindView(R.id.lists)
    RecyclerView lists;

    public DrawerViewHolder(View rootView, RotateToolbarAnimation drawerAnimator, Context context) {
        // Runs first so lists is non-null when initLists uses it; the click handlers attached here
        // only run later, after mContext is set.
        ButterKnife.bind(this, rootView);


        this.mContext = context;
        this.drawerAnimator=drawerAnimator;
        initLists();
    }

    private void initLists() {
        ListMenuAdapter adapter = new ListMenuAdapter(mContext, drawerAnimator);
        // Two columns; with the lookup below returning 1 for every position, each item takes one
        // column, so items fill rows two at a time, e.g. six items make three rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        lists.setAdapter(adapter);
        lists.setLayoutManager(manager);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
    }


    @OnClick(R.id.frame_movies)
    void onClickMovie() {
        drawerAnimator.close();
        mContext.startActivity(new Intent(mContext, MovieListActivity.class));
    }


    @OnClick(R.id.frame_artists)
    void onClickArtist() {
        drawerAnimator.close();
        mContext.startActivity(new Intent(mContext, ArtistListActivity.class));
    }

    @OnClick(R.id.frame_newses)
    void onClickNews() {
        drawerAnimator.close();
        mContext.startActivity(new Intent(mContext, NewsCategoryListActivity.class));
    }

    @OnClick(R.id.frame_events)
    void onClickEvent() {
        drawerAnimator.close();
        mContext.startActivity(new Intent(mContext, EventCatActivity.class));
    }

    @OnClick(R.id.frame_profile)
    void onClickProfile() {
        drawerAnimator.close();
        // Without a cached user the tap only closes the drawer and shows nothing.
        if (DataCache.getInstance(mContext).getUser() != null)
            mContext.startActivity(new Intent(mContext, ProfileActivity.class));
    }

    @OnClick(R.id.frame_home)
    void onClickHome() {
        // Already on MainActivity: closes the drawer and returns, so no second MainActivity is
        // started.
        drawerAnimator.close();
        if (mContext instanceof MainActivity)
            return;

        mContext.startActivity(new Intent(mContext, MainActivity.class));
    }

    @OnClick(R.id.frame_rankings)
    void onClickRanking() {
        drawerAnimator.close();
        if (DataCache.getInstance(mContext).getUser() != null)
            mContext.startActivity(new Intent(mContext, ScoreListActivity.class));

        else
           ((MainBaseActivity) mContext).showMessage(mContext.getString(R.string.error_plz_login));
    }

    @OnClick(R.id.frame_books)
    void onClickBookmark() {
        drawerAnimator.close();
        mContext.startActivity(new Intent(mContext, BookMarkActivity.class));
    }
}
