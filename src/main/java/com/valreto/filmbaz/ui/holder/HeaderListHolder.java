/*
 * Holds a section row made of a title and a nested RecyclerView, so an adapter can set the heading
 * and give the inner list its own adapter.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class HeaderListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.recyclerview_rv)
    public RecyclerView listRV;
    public HeaderListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
