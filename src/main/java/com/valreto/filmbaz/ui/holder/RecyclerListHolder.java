/*
 * Recycler row holder for a titled section with a more icon and a nested RecyclerView; ButterKnife
 * binds all three fields in the constructor.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;

public class RecyclerListHolder extends RecyclerView.ViewHolder {

    public RecyclerListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.title)
    public AppCompatTextView title;

    @BindView(R.id.more)
    public AppCompatImageView more;

    /**
     * The nested list is named listRV here, while its layout id is recyclerview_rv.
     */
    @BindView(R.id.recyclerview_rv)
    public RecyclerView listRV;


}
