/*
 * Binds EventListActivity's RecyclerView and title text view by id from a root view, throwing an
 * error that names the field if either is missing or has another class. unbind nulls both fields
 * and throws if called again after clearing.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  @UiThread
  public EventListActivity_ViewBinding(EventListActivity target) {
    // Without an explicit root, lookups start at the decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventListActivity_ViewBinding(EventListActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.title = null;
  }
}
