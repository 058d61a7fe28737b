/*
 * Fills the image and title fields of an EventCatViewHolder by id from the row view, and unbind
 * clears them once; a second unbind throws.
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

public class EventCatViewHolder_ViewBinding implements Unbinder {
  private EventCatViewHolder target;

  @UiThread
  public EventCatViewHolder_ViewBinding(EventCatViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id in source and a view of the stated type, else it throws naming
    // the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
  }
}
