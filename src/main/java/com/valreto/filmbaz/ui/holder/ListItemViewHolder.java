/*
 * Holds the image, the bookmark frame with its book and booked icons, and the title and rate views
 * of a list item, bound by id from the row layout.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class ListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Uses plain ids such as image and title rather than the _iv and _tv ids of
     * ListItemVerViewHolder, so its layout must define these.
     */
    @BindView(R.id.image)
    public AppCompatImageView image;

    @BindView(R.id.book_frame)
    public RelativeLayout bookFrame;
    @BindView(R.id.book)
    public AppCompatImageView book;
    @BindView(R.id.booked)
    public AppCompatImageView booked;


    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.rate)
    public AppCompatTextView rate;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
