/*
 * Renders the items of one ShortList as horizontal cards, each with an image, a rate, a title and
 * a bookmark toggle, capped at 15. Bookmark state comes from DataCache's book manager, keyed by
 * item id and the list's etype, both when binding and when the frame is tapped. Tapping a card
 * opens a detail activity chosen by etype and passes the item id under "key". Images load through
 * Picasso from a URL that Utils.getMediaUrl builds from the file id.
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
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.holder.ListItemViewHolder;
import com.valreto.filmbaz.ui.model.ShortList;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.squareup.picasso.Picasso;

public class HorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; items and etype are read again on every bind and click.
     */
    private final ShortList shortList;
    private final Context mContext;

    public HorizontalListAdapter(Context context, ShortList shortList) {
        this.mContext = context;
        this.shortList = shortList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder here is a ListItemViewHolder.
        final ListItemViewHolder vHolder = (ListItemViewHolder) holder;
        final ShortListItem item = shortList.items.get(position);
        // Both icons are set explicitly in each branch because a recycled holder may still show
        // the previous item's state.
        if (DataCache.getInstance(mContext).getBookManager().isExist(item.getId(), shortList.etype)) {
            vHolder.book.setVisibility(View.GONE);
            vHolder.booked.setVisibility(View.VISIBLE);
        } else {
            vHolder.book.setVisibility(View.VISIBLE);
            vHolder.booked.setVisibility(View.GONE);
        }
        vHolder.bookFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle's result decides the icons: true shows the booked icon, false the
                // unbooked one. The listener is replaced on each bind, so it always acts on the
                // item bound last.
                if (DataCache.getInstance(mContext).getBookManager().toggle(item, shortList.etype)) {
                    vHolder.book.setVisibility(View.GONE);
                    vHolder.booked.setVisibility(View.VISIBLE);
                } else {
                    vHolder.book.setVisibility(View.VISIBLE);
                    vHolder.booked.setVisibility(View.GONE);
                }
            }
        });
        // Without a file there is no image to load: the request is skipped, and the picture of an
        // item bound here before is cleared.
        if (item.getFile() != null) {
            Picasso.with(vHolder.itemView.getContext())
                    .load(Utils.getMediaUrl(mContext, item.getFile().getId()))
                    .into(vHolder.image);
        } else {
            Picasso.with(vHolder.itemView.getContext()).cancelRequest(vHolder.image);
            vHolder.image.setImageDrawable(null);
        }
        // Rate and title are set on every bind, overwriting whatever a recycled holder showed.
        vHolder.rate.setText(item.getRate());
        vHolder.title.setText(item.getTitle());
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // etype values 4, 1, 2 and 3 each map to one activity; any other value leaves
                // intent null and the tap does nothing.
                Intent intent = null;
                if (shortList.etype == 4) {
                    intent = new Intent(mContext, MovieActivity.class);
                } else if (shortList.etype == 1) {
                    intent = new Intent(mContext, ArtistActivity.class);
                } else if (shortList.etype == 2) {
                    intent = new Intent(mContext, EventActivity.class);
                } else if (shortList.etype == 3) {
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

    @Override
    public int getItemCount() {
        // Null items count as zero cards, so onBindViewHolder is never called for such a list.
        if (shortList.items == null)
            return 0;
        // Example: a list of 20 items shows only the first 15, while a list of 7 shows all 7.
        if (shortList.items.size() > 15)
            return 15;
        return shortList.items.size();
    }
}
