/*
 * Fills the image, title and description fields of a ListEventViewHolder from the row view and
 * nulls all three on unbind, which may run only once.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ListEventViewHolder_ViewBinding implements Unbinder {
  private ListEventViewHolder target;

  @UiThread
  public ListEventViewHolder_ViewBinding(ListEventViewHolder target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or of another type; the quoted field name appears in the
    // error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails fast.
    this.target = null;

    target.image = null;
    target.title = null;
    target.desc = null;
  }
}
