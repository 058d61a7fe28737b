/*
 * Fills the title, more and listRV fields of a RecyclerListHolder from views under the source
 * view, and nulls them again on unbind. Each lookup throws at once if an id is missing or the view
 * has another type, and a second unbind throws because target is cleared first.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class RecyclerListHolder_ViewBinding implements Unbinder {
    private RecyclerListHolder target;

    @UiThread
    public RecyclerListHolder_ViewBinding(RecyclerListHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", AppCompatImageView.class);
        // This only finds the nested list; no adapter or layout manager is set on it here.
        target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.more = null;
        target.listRV = null;
    }
}
