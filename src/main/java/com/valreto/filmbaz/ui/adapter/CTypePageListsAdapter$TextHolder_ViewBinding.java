/*
 * Binds and releases the text view of a CTypePageListsAdapter.TextHolder. The constructor finds
 * R.id.text_tv in the item view and stores it in the holder's field, and unbind clears both that
 * field and the link to the holder.
 */
package com.valreto.filmbaz.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class CTypePageListsAdapter$TextHolder_ViewBinding implements Unbinder {
  private CTypePageListsAdapter.TextHolder target;

  @UiThread
  public CTypePageListsAdapter$TextHolder_ViewBinding(CTypePageListsAdapter.TextHolder target,
      View source) {
    this.target = target;

    target.textTV = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CTypePageListsAdapter.TextHolder target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTV = null;
  }
}
