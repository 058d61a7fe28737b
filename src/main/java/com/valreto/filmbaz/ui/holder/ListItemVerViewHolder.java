/*
 * Holds the views of one vertical list item: an image, a frame holding the book and booked icons,
 * and text views for title, description, seen, rate, imdb and like values, all bound from the row
 * layout so an adapter can fill them.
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

public class ListItemVerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Uses the _iv and _tv ids, unlike ListItemViewHolder, so this holder fits only a layout that
     * defines these ids.
     */
    @BindView(R.id.image_iv)
    public AppCompatImageView image;

    @BindView(R.id.book_frame)
    public RelativeLayout bookFrame;
    @BindView(R.id.book_iv)
    public AppCompatImageView book;
    @BindView(R.id.booked_iv)
    public AppCompatImageView booked;


    @BindView(R.id.title_tv)
    public AppCompatTextView title;
    @BindView(R.id.desc_tv)
    public AppCompatTextView desc;
    @BindView(R.id.seen_tv)
    public AppCompatTextView seen;

    @BindView(R.id.rate_tv)
    public AppCompatTextView rate;
    @BindView(R.id.imdb_tv)
    public AppCompatTextView imdb;

    @BindView(R.id.like_tv)
    public AppCompatTextView like;


    public ListItemVerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
