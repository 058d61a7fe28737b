/*
 * Holds a gallery row's picture view and its play button image view, both bound from the row
 * layout for an adapter to fill.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class ListGalleryItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_iv)
    public AppCompatImageView imageIV;
    @BindView(R.id.play_bt_iv)
    public AppCompatImageView playIV;


    public ListGalleryItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
