/*
 * Binds VerticalListActivity's listRV and title fields to views found under a root view, and nulls
 * them on unbind. The one-argument constructor roots the search at the window's decor view.
 * findRequiredViewAsType fails if either id is missing or the view has a different type.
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

public class VerticalListActivity_ViewBinding implements Unbinder {
  private VerticalListActivity target;

  @UiThread
  public VerticalListActivity_ViewBinding(VerticalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalListActivity_ViewBinding(VerticalListActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalListActivity target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.title = null;
  }
}
