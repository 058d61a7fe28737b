/*
 * Connects BookMarkActivity's contentHamburger, tabLayout and viewPager fields to the views with
 * ids content_hamburger, main_tabs and view_pager. By default it searches the window's decor view.
 * A missing view, or a tab or pager view of the wrong type, fails the lookup. unbind nulls all
 * three fields and may succeed only once.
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

public class BookMarkActivity_ViewBinding implements Unbinder {
  private BookMarkActivity target;

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target, View source) {
    this.target = target;

    // contentHamburger is declared as a plain View, so findRequiredView is used with no type
    // check.
    target.contentHamburger = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentHamburger = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
