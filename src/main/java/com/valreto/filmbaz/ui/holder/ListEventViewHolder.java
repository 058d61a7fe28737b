/*
 * Holds the title, image and description views of one event list row, filled by ButterKnife from
 * the row view for an adapter to set.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class ListEventViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_tv)
    public AppCompatTextView title;
    @BindView(R.id.image_iv)
    public AppCompatImageView image;
    @BindView(R.id.desc_tv)
    public AppCompatTextView desc;

    public ListEventViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
