/*
 * Wires the six view fields of a ListItemViewHolder to child views of a row layout, then clears
 * them on unbind. The constructor finds each id under the source view and throws if the id is
 * missing or the view has another type; unbind drops every reference and may run only once.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ListItemViewHolder_ViewBinding implements Unbinder {
    private ListItemViewHolder target;

    @UiThread
    public ListItemViewHolder_ViewBinding(ListItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", AppCompatTextView.class);
        target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book_frame, "field 'bookFrame'", RelativeLayout.class);
        target.book = Utils.findRequiredViewAsType(source, R.id.book, "field 'book'", AppCompatImageView.class);
        target.booked = Utils.findRequiredViewAsType(source, R.id.booked, "field 'booked'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListItemViewHolder target = this.target;
        // A second unbind throws instead of passing quietly, so a double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes any later unbind call hit the check
        // above.
        this.target = null;

        target.image = null;
        target.title = null;
        target.rate = null;
        target.bookFrame = null;
        target.book = null;
        target.booked = null;
    }
}
