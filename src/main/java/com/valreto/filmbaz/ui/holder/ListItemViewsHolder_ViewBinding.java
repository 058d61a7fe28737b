/*
 * Sets the text1 field of a ListItemViewsHolder from a view under the source view, and clears it
 * again on unbind.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ListItemViewsHolder_ViewBinding implements Unbinder {
    private ListItemViewsHolder target;

    @UiThread
    public ListItemViewsHolder_ViewBinding(ListItemViewsHolder target, View source) {
        this.target = target;

        // Throws if the layout has no text_1 view or that view is not an AppCompatTextView.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListItemViewsHolder target = this.target;
        // Because target is nulled on the first call, unbinding twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text1 = null;
    }
}
