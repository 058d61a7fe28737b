/*
 * Fills ScoreListActivity's tab layout and view pager fields from views found by id beneath a root
 * view, and unbind empties them again.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ScoreListActivity_ViewBinding implements Unbinder {
  private ScoreListActivity target;

  @UiThread
  public ScoreListActivity_ViewBinding(ScoreListActivity target) {
    // Delegates with the window decor view as root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreListActivity_ViewBinding(ScoreListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, with the field name in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping both fields releases the views; code that touches them after unbind gets
    // NullPointerException.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
