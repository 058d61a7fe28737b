/*
 * Looks up the category screen's RecyclerView by id and assigns it to EventCatActivity.listRV,
 * throwing an error that names the field if it is missing or has another class. unbind clears the
 * field once and throws on any later call.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class EventCatActivity_ViewBinding implements Unbinder {
  private EventCatActivity target;

  @UiThread
  public EventCatActivity_ViewBinding(EventCatActivity target) {
    // Lookups start at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventCatActivity_ViewBinding(EventCatActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
  }
}
