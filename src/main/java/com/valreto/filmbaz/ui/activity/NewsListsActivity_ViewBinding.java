/*
 * Binds NewsListsActivity's list and title views from the layout and clears them on unbind. A
 * missing id or a wrong view class makes the constructor throw, and calling unbind twice throws as
 * well.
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

public class NewsListsActivity_ViewBinding implements Unbinder {
  private NewsListsActivity target;

  @UiThread
  public NewsListsActivity_ViewBinding(NewsListsActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListsActivity_ViewBinding(NewsListsActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.title = null;
  }
}
