/*
 * Connects ArtistListsActivity's listRV and title fields to the views with ids recyclerview_rv and
 * title. By default it searches the window's decor view, and the one-argument constructor
 * delegates to the two-argument one with that root. findRequiredViewAsType fails when a view is
 * absent or has a different type. unbind nulls both fields and may succeed only once.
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

public class ArtistListsActivity_ViewBinding implements Unbinder {
  private ArtistListsActivity target;

  @UiThread
  public ArtistListsActivity_ViewBinding(ArtistListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistListsActivity_ViewBinding(ArtistListsActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistListsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing its fields is what makes any later call fail the null
    // check.
    this.target = null;

    target.listRV = null;
    target.title = null;
  }
}
