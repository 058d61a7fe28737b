/*
 * Connects ArtistListActivity's list and title fields to their views by id and clears them on
 * unbind; a missing view, or one of the wrong type, fails binding at once.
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

public class ArtistListActivity_ViewBinding implements Unbinder {
  private ArtistListActivity target;

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistListActivity_ViewBinding(ArtistListActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;
    target.title = null;
  }
}
