/*
 * A row holder with no bound views, for item positions that only need the inflated layout itself
 * shown.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
