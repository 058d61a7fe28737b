/*
 * Shows media files as a horizontal gallery of thumbnails, one per file, with no extra row. A file
 * with a non-empty names value is treated as playable: its play icon shows and opens
 * PlayerActivity. Every other file opens ImageViewActivity when its tile is tapped. Both paths
 * pass the file id under the extra "media", and the thumbnail URL comes from Utils.getMediaUrl for
 * that same id.
 */
package com.valreto.filmbaz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.ImageViewActivity;
import com.valreto.filmbaz.ui.activity.PlayerActivity;
import com.valreto.filmbaz.ui.holder.ListGalleryItemViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GalleryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<MediaFile> list;

    public GalleryListAdapter(Context context, ArrayList<MediaFile> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_gallery, parent, false);
        viewHolder = new ListGalleryItemViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ListGalleryItemViewHolder mHolder = (ListGalleryItemViewHolder) holder;
        final MediaFile model = getItem(position);

        // getNames must be non-null here, because equals("") is called on it.
        if (!model.getNames().equals("")) {
            mHolder.playIV.setVisibility(View.VISIBLE);
            // Only the icon plays; a tile listener left from an image bound here before is dropped.
            mHolder.itemView.setOnClickListener(null);
            mHolder.playIV.setTag(position);
            mHolder.playIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("media", model.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // GONE also removes the icon's space. Any icon listener left from an earlier bind
            // cannot be tapped while the icon is hidden.
            mHolder.playIV.setVisibility(View.GONE);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("media", model.getId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }

        // Runs for both kinds of file, after the click handling is set up.
        Picasso.with(mContext).load(Utils.getMediaUrl(mContext, model.getId())).into(mHolder.imageIV);

    }

    /**
     * Swaps the list reference and refreshes, together, 190 ms later on the calling thread's
     * Looper, so call this from a thread with one.
     */
    public void setList(final List<MediaFile> list) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                GalleryListAdapter.this.list = list;
                notifyDataSetChanged();
            }
        }, 190L);
    }

    /**
     * A position outside the list throws, as List.get does.
     */
    private MediaFile getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // Exactly one row per file; an empty list shows nothing.
        return list.size();
    }
}
