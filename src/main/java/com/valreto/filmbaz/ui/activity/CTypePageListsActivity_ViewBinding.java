/*
 * Connects CTypePageListsActivity's listRV field to the recyclerview_rv view and routes clicks on
 * the back view to onClickBack. By default it searches the window's decor view. It keeps the back
 * view so that unbind can remove the click listener again. unbind may succeed only once; a second
 * call throws IllegalStateException.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class CTypePageListsActivity_ViewBinding implements Unbinder {
  private CTypePageListsActivity target;

  /**
   * Stored only so unbind can detach the listener, since the activity has no field for the back
   * view.
   */
  private View backView;

  @UiThread
  public CTypePageListsActivity_ViewBinding(CTypePageListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CTypePageListsActivity_ViewBinding(final CTypePageListsActivity target, View source) {
    this.target = target;

    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    View view;
    // The description "method 'onClickBack'" appears in the error that findRequiredView raises
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that come right after an earlier one, so a quick
    // double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CTypePageListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRV = null;

    // Removing the listener drops the anonymous class's reference to the activity. Clearing
    // backView then releases the view itself.
    backView.setOnClickListener(null);
    backView = null;
  }
}
