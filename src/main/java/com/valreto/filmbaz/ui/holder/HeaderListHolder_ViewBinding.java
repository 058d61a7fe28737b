/*
 * Fills a HeaderListHolder's title and nested list fields from the row view and clears them on
 * unbind.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class HeaderListHolder_ViewBinding implements Unbinder {
  private HeaderListHolder target;

  @UiThread
  public HeaderListHolder_ViewBinding(HeaderListHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // The nested list must be a RecyclerView, or the lookup throws with the field name in its
    // message.
    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderListHolder target = this.target;
    // Calling unbind twice throws here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listRV = null;
  }
}
