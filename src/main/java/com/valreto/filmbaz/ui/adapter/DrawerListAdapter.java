/*
 * Shows a fixed 16 rows backed by no data. Positions 0 to 14 use a simple horizontal item layout,
 * and position 15 uses an empty layout. Nothing is bound per position, and every list row opens
 * MainThirdActivity when tapped.
 */
package com.valreto.filmbaz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.activity.temp.MainThirdActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.ListItemViewHolder;

public class DrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST = 2;
    private static final int LOADING = 1;

    private final Context mContext;

    public DrawerListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (TYPE_LIST == viewType) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_simple, parent, false);
            ListItemViewHolder holder = new ListItemViewHolder(v1);
            viewHolder = holder;
            // The listener is set once when the holder is created, so recycled rows keep it
            // without any work in onBindViewHolder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, MainThirdActivity.class));
                }
            });
        } else {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            viewHolder=new EmptyHolder(v2);
        }
            return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Must stay one above the LOADING position in getItemViewType so that the empty row
        // remains the last one.
        return 16;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 15) return LOADING;
        return TYPE_LIST;
    }
}
