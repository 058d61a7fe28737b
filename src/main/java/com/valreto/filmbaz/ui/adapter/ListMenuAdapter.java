/*
 * Builds the drawer menu from DataCache's menu tabs with one fixed entry prepended, showing each
 * entry's title as a tappable row. A tap routes by the entry's ctype and etype. ctype 7 goes
 * through CTypePageListsActivity.initiateActivity. etype 4, 1, 2 or 3 starts a list activity and
 * passes the entry's id under a key specific to that activity. The drawer animator is closed only
 * after one of the etype branches starts an activity.
 */
package com.valreto.filmbaz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistListsActivity;
import com.valreto.filmbaz.ui.activity.CTypePageListsActivity;
import com.valreto.filmbaz.ui.activity.EventListsActivity;
import com.valreto.filmbaz.ui.activity.MovieListsActivity;
import com.valreto.filmbaz.ui.activity.NewsListsActivity;
import com.valreto.filmbaz.ui.holder.ListItemViewsHolder;
import com.valreto.filmbaz.ui.model.ShortList;
import com.sibvas.rotatetoolbar.animation.RotateToolbarAnimation;

import java.util.ArrayList;
import java.util.List;

public class ListMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ShortList> list;
    /**
     * Used only to close the drawer after a list activity has been started.
     */
    private final RotateToolbarAnimation drawerAnimator;

    public ListMenuAdapter(Context context, RotateToolbarAnimation drawerAnimator) {
        this.mContext = context;
        // A copy, so the fixed entry is not added again into DataCache's list by each drawer.
        list = new ArrayList<>(DataCache.getInstance(context).getMenuTabs());
        // Inserted at index 0, so it is always the first menu row.
        list.add(0, new ShortList("صفحه جوایز", 7));
        this.drawerAnimator = drawerAnimator;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_list, parent, false);
        return new ListItemViewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItemViewsHolder itemHolder = (ListItemViewsHolder) holder;
        // The entry is captured per bind; the click listener reads its fields at tap time.
        final ShortList item = list.get(position);
        itemHolder.text1.setText(item.title);
        itemHolder.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int etype = item.etype;
                final int ctype = item.ctype;
                String id = item.getId();
                Intent intent = null;
                Bundle bundle = new Bundle();
                // The ctype check comes first, so an entry with ctype 7 takes this path whatever
                // its etype is. Here intent stays null, so this adapter does not close the drawer.
                if (ctype == 7) {
                    CTypePageListsActivity.initiateActivity(mContext, String.valueOf(ctype));
                }
                else if (etype == 4) {
                    intent = new Intent(mContext, MovieListsActivity.class);
                    bundle.putString("MlistId_KEY", id);
                } else if (etype == 1) {
                    intent = new Intent(mContext, ArtistListsActivity.class);
                    bundle.putString("AlistId_KEY", id);
                } else if (etype == 2) {
                    intent = new Intent(mContext, EventListsActivity.class);
                    bundle.putString("ElistId_KEY", id);
                } else if (etype == 3) {
                    intent = new Intent(mContext, NewsListsActivity.class);
                    bundle.putString("NlistId_KEY", id);
                }

                // An entry that matches no branch does nothing: no activity starts and the drawer
                // stays open.
                if (intent != null) {
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    drawerAnimator.close();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the prepended entry too, so there is always at least one row.
        return list.size();
    }
}
