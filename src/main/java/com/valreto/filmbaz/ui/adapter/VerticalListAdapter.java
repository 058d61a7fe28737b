/*
 * Shows a ShortList as vertical rows followed by one extra empty footer row, each row showing
 * text, an image loaded with Picasso and a bookmark toggle. getItemCount and getItemViewType
 * reserve the final position for the footer, and onCreateViewHolder and onBindViewHolder both
 * branch on that view type. Bookmark state for each row is read from and toggled through
 * DataCache's book manager, keyed by item and etype. Tapping a row opens an activity chosen by
 * etype and passes the item id as the extra "key".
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
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.holder.EmptyHolder;
import com.valreto.filmbaz.ui.holder.ListItemVerViewHolder;
import com.valreto.filmbaz.ui.model.ShortList;
import com.valreto.filmbaz.ui.model.ShortListItem;
import com.squareup.picasso.Picasso;

public class VerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    private final ShortList list;
    /**
     * etype serves twice: as the bookmark category given to the book manager and to pick the
     * detail activity; values other than 1 to 4 leave rows unclickable.
     */
    private final int etype;

    public VerticalListAdapter(Context context, ShortList list, int etype) {
        this.mContext = context;
        this.list = list;
        this.etype = etype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Every real item gets type 2 from getItemViewType, so only the footer position falls into
        // the empty layout.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical, parent, false);
            vh = new ListItemVerViewHolder(v);
        } else {
            vh = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // The footer is skipped here because its position equals list.items.size(), and
        // list.items.get on it would be out of range; with 3 items, positions 0 to 2 bind and
        // position 3 is left empty.
        if (getItemViewType(position) == 2) {

            final ListItemVerViewHolder vHolder = (ListItemVerViewHolder) vh;
            final ShortListItem item = list.items.get(position);


            // Holders are recycled, so both icons are set on every bind; otherwise a row could
            // show the previous row's bookmark state.
            if (DataCache.getInstance(mContext).getBookManager().isExist(item.getId(), etype)) {
                vHolder.book.setVisibility(View.GONE);
                vHolder.booked.setVisibility(View.VISIBLE);
            } else {
                vHolder.book.setVisibility(View.VISIBLE);
                vHolder.booked.setVisibility(View.GONE);
            }

            // toggle's result picks the icon: true shows the booked icon, false the plain one,
            // matching the bind-time check above.
            vHolder.bookFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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
            // The description is parsed as HTML, so markup in it renders styled instead of as
            // literal tags.
            vHolder.desc.setText(Html.fromHtml(item.getDesc()));
            vHolder.seen.setText(item.getSeen());
            vHolder.rate.setText(item.getRate());
            vHolder.imdb.setText(item.getImdb());
            vHolder.like.setText(item.getLike());


            // No image request is made when the item has no file; the URL is built from the file's
            // id.
            if (item.getFile() != null) {
                Picasso.with(vHolder.itemView.getContext()).load(Utils.getMediaUrl(mContext, item.getFile().getId())).into(vHolder.image);
            }

            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Mapping: 4 opens MovieActivity, 1 ArtistActivity, 2 EventActivity, 3
                    // NewsActivity; for any other etype intent stays null and the tap does
                    // nothing.
                    Intent intent = null;
                    if (etype == 4)
                        intent = new Intent(mContext, MovieActivity.class);
                    else if (etype == 1)
                        intent = new Intent(mContext, ArtistActivity.class);
                    else if (etype == 2)
                        intent = new Intent(mContext, EventActivity.class);
                    else if (etype == 3)
                        intent = new Intent(mContext, NewsActivity.class);
                    if (intent != null) {
                        Bundle b = new Bundle();
                        b.putString("key", item.getId());
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 return 2 and position 5, the extra one counted by
        // getItemCount, returns 1.
        if (position == list.items.size())
            return 1;
        return 2;
    }

    @Override
    public int getItemCount() {
        // The +1 adds the footer row, so an empty list still yields one row.
        return list.items.size() + 1;
    }

}
