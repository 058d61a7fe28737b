/*
 * Binds NewsCategoryListActivity's hamburger view, tab layout and view pager into its fields and
 * clears them on unbind. The lookups throw if an id is missing or, for the typed ones, if the view
 * has another class.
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

public class NewsCategoryListActivity_ViewBinding implements Unbinder {
  private NewsCategoryListActivity target;

  @UiThread
  public NewsCategoryListActivity_ViewBinding(NewsCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCategoryListActivity_ViewBinding(NewsCategoryListActivity target, View source) {
    this.target = target;

    // Uses plain findRequiredView because the field is a View and needs no class check; it still
    // throws if the id is missing.
    target.contentHamburger = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCategoryListActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentHamburger = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
