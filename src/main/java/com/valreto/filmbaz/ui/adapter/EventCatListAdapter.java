/*
 * Shows the event categories that DataCache holds as image-and-title rows, with one empty row
 * after them. Tapping a category starts EventListActivity with the category id under the extra
 * "key".
 */
package com.valreto.filmbaz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.CatEvent;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.EventListActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.EventCatViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventCatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int LOADING = 1;
    private final List<CatEvent> list;
    private final Context mContext;

    public EventCatListAdapter(Context context) {
        this.mContext = context;
        // No copy is made. Counts and binds read whatever this reference holds at the time.
        this.list = DataCache.getInstance(mContext).getCatEvents();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_LIST == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_event, parent, false);
            viewHolder = new EventCatViewHolder(v);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LIST) {
            EventCatViewHolder mHolder = (EventCatViewHolder) holder;
            // Declared final so the click listener below can read this category.
            final CatEvent item = list.get(position);
            // Categories without media get no image request.
            if (item.getMedia() != null)
                Picasso.with(mHolder.itemView.getContext()).load(Utils.getMediaUrl(mContext,item.getMedia().getId())).into(mHolder.image);
            mHolder.title.setText(item.getTitle());
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EventListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", item.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, list.size(), is the empty row. For an empty list, position 0 is that
        // row.
        if (position == getItemCount() - 1)
            return LOADING;
        return TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

}
