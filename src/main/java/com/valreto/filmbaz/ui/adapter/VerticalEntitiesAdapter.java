/*
 * Lists entities vertically with paging: item rows, a loader row while more data loads, and a
 * trailing empty footer. When binding reaches the last two positions, it asks loadMoreListener for
 * more data unless all data is loaded or a load is already running. The caller drives the paging
 * state through setLoading, setAllDataLoaded and setLists, and getItemCount and getItemViewType
 * depend on those flags. Item rows show text fields, an image and a bookmark toggle, and a tap
 * opens a detail activity chosen by etype.
 */
package com.valreto.filmbaz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.ListItemVerViewHolder;
import com.valreto.filmbaz.ui.listener.LoadMoreListener;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VerticalEntitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so setLists appends into the caller's list as well.
     */
    private final List<ShortListItem> items;
    private final Context mContext;
    private final LoadMoreListener loadMoreListener;
    private final int etype;
    /**
     * Once true, no loader row appears and no further load is requested.
     */
    private boolean allDataLoaded;
    /**
     * Blocks repeated requests, and it changes only through setLoading. If it is never set to true
     * while a request runs, every bind near the end calls onRequestMoreData again.
     */
    private boolean loading;

    public VerticalEntitiesAdapter(Context context, List<ShortListItem> items, int etype, LoadMoreListener loadMoreListener) {
        this.mContext = context;
        this.items = items;
        this.etype = etype;
        this.loadMoreListener = loadMoreListener;
    }

    public void setAllDataLoaded(boolean state) {
        this.allDataLoaded = state;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void setLists(List<ShortListItem> list) {
        this.items.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical, parent, false);
            holder = new ListItemVerViewHolder(view);

        } else if (viewType != 1) {
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loader, parent, false));

        } else {
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loader and footer positions skip the item binding but still reach the load-more check
        // below.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 2) {
            final ListItemVerViewHolder vHolder = (ListItemVerViewHolder) holder;
            final ShortListItem item = items.get(position);
            // Icons are set in both branches because recycled holders keep the previous row's
            // visibility.
            if (DataCache.getInstance(mContext).getBookManager().isExist(item.getId(), etype)) {
                vHolder.book.setVisibility(View.GONE);
                vHolder.booked.setVisibility(View.VISIBLE);
            } else {
                vHolder.book.setVisibility(View.VISIBLE);
                vHolder.booked.setVisibility(View.GONE);
            }
            vHolder.bookFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // toggle returns whether the item is now booked, and the icons follow that
                    // result.
                    if (DataCache.getInstance(mContext).getBookManager().toggle(item, etype)) {
                        vHolder.book.setVisibility(View.GONE);
                        vHolder.booked.setVisibility(View.VISIBLE);
                    } else {
                        vHolder.book.setVisibility(View.VISIBLE);
                        vHolder.booked.setVisibility(View.GONE);
                    }
                }
            });
            vHolder.title.setText(item.getTitle());
            // The description is parsed as HTML, so its markup is rendered rather than shown as
            // text.
            vHolder.desc.setText(Html.fromHtml(item.getDesc()));
            vHolder.seen.setText(item.getSeen());
            vHolder.rate.setText(item.getRate());
            vHolder.imdb.setText(item.getImdb());
            vHolder.like.setText(item.getLike());

            if (item.getFile() != null) {
                Picasso.with(vHolder.itemView.getContext())
                        .load(Utils.getMediaUrl(mContext, item.getFile().getId()))
                        .into(vHolder.image);
            } else {
                Picasso.with(vHolder.itemView.getContext()).cancelRequest(vHolder.image);
                vHolder.image.setImageDrawable(null);
            }
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // etype 4, 1, 2 and 3 each open one detail activity with the id under "key";
                    // any other value does nothing.
                    Intent intent = null;
                    if (etype == 4) {
                        intent = new Intent(mContext, MovieActivity.class);
                    } else if (etype == 1) {
                        intent = new Intent(mContext, ArtistActivity.class);
                    } else if (etype == 2) {
                        intent = new Intent(mContext, EventActivity.class);
                    } else if (etype == 3) {
                        intent = new Intent(mContext, NewsActivity.class);
                    }
                    if (intent != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", item.getId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // Example: with 10 items and no load running there are 11 rows, so binding position 9 or
        // 10 (greater than 8) requests more data. While loading there are 12 rows and positions 10
        // and 11 qualify, but the loading check blocks the call.
        if (loadMoreListener != null && position > getItemCount() - 3) {
            if (!allDataLoaded) {
                if (!loading) {
                    loadMoreListener.onRequestMoreData();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with no items, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return 1;
        } else if (!allDataLoaded && loading && position == getItemCount() - 2) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 items while loading gives 12 rows: 0 to 9 are items, 10 is the loader and 11
        // the footer.
        if (!allDataLoaded && loading)
            return items.size() + 2;
        else
            return items.size() + 1;
    }
}
