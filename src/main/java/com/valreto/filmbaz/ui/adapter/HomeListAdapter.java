/*
 * Shows one vertical row per ShortList of a cached home-list entry, followed by one empty footer
 * row. Each row binds a title and a "more" button that opens VerticalListActivity in "GET_OFFLINE"
 * mode for that list. It also holds a nested horizontal RecyclerView driven by
 * HorizontalListAdapter. View type 2 marks list rows and type 1 the footer, and onCreateViewHolder
 * and onBindViewHolder both branch on these values from getItemViewType.
 */
package com.valreto.filmbaz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.VerticalListActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.RecyclerListHolder;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor; the adapter keeps this reference and does not reload it from
     * DataCache.
     */
    private final List<ShortList> lists;
    private final Context mContext;

    /**
     * Uses the first entry of the cached home list, which must exist.
     */
    public HomeListAdapter(Context context) {
        this.mContext = context;
        lists = DataCache.getInstance(context).getHomeList().get(0).lists;
    }

    /**
     * Same as the one-argument constructor, but reads the home-list entry at pos, which must be in
     * range.
     */
    public HomeListAdapter(Context context, int pos) {
        this.mContext = context;
        lists = DataCache.getInstance(context).getHomeList().get(pos).lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 covers every position before the footer; anything else gets the empty footer
        // view.
        if (viewType == 2) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_more, parent, false);
            holder = new RecyclerListHolder(view);

        }
        else {
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Footer positions get no binding because the empty holder has nothing to fill.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            RecyclerListHolder listHolder = (RecyclerListHolder) holder;
            listHolder.title.setText(lists.get(position).getTitle());
            // The listener captures the position passed to this bind, so it reads whatever entry
            // sits at that index when it is clicked.
            listHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerticalListActivity.initiateActivity(mContext, "GET_OFFLINE",
                            lists.get(position).getTitle(), lists.get(position).getId());
                }
            });
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // keeps the previous list's cards. The third argument reverses the layout, so item 0
            // is laid out from the end side of the row.
            HorizontalListAdapter adapter = new HorizontalListAdapter(mContext, lists.get(position));
            listHolder.listRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true));
            listHolder.listRV.setAdapter(adapter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 lists, positions 0 to 2 are type 2 and position 3 is the type 1 footer.
        if (position == lists.size())
            return 1;
        else
            return 2;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still yields one row.
        return lists.size() + 1;
    }
}
