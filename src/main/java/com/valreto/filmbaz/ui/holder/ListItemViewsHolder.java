/*
 * Recycler row holder with one text view, text1, which ButterKnife fills from the row layout.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class ListItemViewsHolder extends RecyclerView.ViewHolder {

    public ListItemViewsHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so text1 is set before the holder is first used.
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.text_1)
    public AppCompatTextView text1;
}
