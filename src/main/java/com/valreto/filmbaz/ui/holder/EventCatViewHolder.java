/*
 * Holds the title text view and image view of one event category row so an adapter can fill them
 * directly.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class EventCatViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_tv)
    public AppCompatTextView title;
    @BindView(R.id.image_iv)
    public AppCompatImageView image;

    public EventCatViewHolder(View itemView) {
        super(itemView);
        // Fills both fields; binding throws if either id is missing.
        ButterKnife.bind(this, itemView);
    }
}
