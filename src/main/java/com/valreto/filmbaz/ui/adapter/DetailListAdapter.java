/*
 * Lists ShortList sections vertically, each as a title above a nested horizontal list, with one
 * trailing empty row after the last section. Each bind builds a fresh HorizontalListAdapter for
 * its section. The list is held by reference, so its current size decides the row count on every
 * layout.
 */
package com.valreto.filmbaz.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.HeaderListHolder;
import com.valreto.filmbaz.ui.model.ShortList;

import java.util.List;

public class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int LOADING = 1;

    private final Context mContext;
    private final List<ShortList> lists;

    public DetailListAdapter(Context mContext, List<ShortList> list) {
        this.mContext = mContext;
        this.lists = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_LIST == viewType) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            viewHolder = new HeaderListHolder(v1);
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LIST) {
            HeaderListHolder mHolder = (HeaderListHolder) holder;
            mHolder.title.setText(lists.get(position).getTitle());
            HorizontalListAdapter adapter = new HorizontalListAdapter(mContext, lists.get(position));
            // reverseLayout is true, so each section's items are laid out starting from the end.
            mHolder.listRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,true));
            mHolder.listRV.setAdapter(adapter);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 sections the count is 3, and position 2 is the LOADING row drawn by an empty
        // holder. An empty list gives only that row.
        if (position == lists.size()) return LOADING;
        return TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return lists.size() + 1;
    }


}
