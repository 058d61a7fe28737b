/*
 * Shows events vertically as a title, an HTML-rendered description and an optional image, with one
 * trailing empty row. Tapping an event starts EventActivity with its id under the extra "key".
 * setList replaces the list and refreshes right away, without the 190 ms delay used in
 * CommentsAdapter.
 */
package com.valreto.filmbaz.ui.adapter;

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
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.ListEventViewHolder;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int LOADING = 1;
    private final Context mContext;
    private List<ShortListItem> list;

    public EventListAdapter(Context context, List<ShortListItem> list) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_LIST == viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_vertical, parent, false);
            viewHolder = new ListEventViewHolder(v);

        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LIST) {
            ListEventViewHolder mHolder = (ListEventViewHolder) holder;
            final ShortListItem item = list.get(position);
            mHolder.title.setText(item.getTitle());
            // Html.fromHtml turns the description's markup into styled text for the TextView.
            mHolder.desc.setText(Html.fromHtml(item.getDesc()));
            // Events without a file get no image request.
            if (item.getFile() != null)
                Picasso.with(mHolder.itemView.getContext()).load(Utils.getMediaUrl(mContext,item.getFile().getId())).into(mHolder.image);

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EventActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("key", item.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Swaps the reference and calls notifyDataSetChanged immediately, so the RecyclerView sees the
     * new size on its next layout.
     */
    public void setList(List<ShortListItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 events the count is 5, and position 4 is the empty row. An empty list shows only
        // that row.
        if (position == list.size())
            return LOADING;
        return TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

}
