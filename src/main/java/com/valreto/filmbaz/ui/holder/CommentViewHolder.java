/*
 * Holds references to the four views of one comment row so a RecyclerView adapter can fill them
 * without repeated lookups.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_tv)
    public TextView userTV;
    @BindView(R.id.user_iv)
    public ImageView userIV;
    @BindView(R.id.comment_tv)
    public TextView commentTV;
    @BindView(R.id.date_tv)
    public TextView dateTV;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Fills the four public fields from itemView; each id must exist in the row layout.
        ButterKnife.bind(this, itemView);
    }

}
