/*
 * Binds MainActivity's @BindView fields: the constructor finds each view by id under a source view
 * and assigns it to the matching field, and unbind sets those same fields back to null. The
 * one-argument constructor searches the whole window through the decor view. unbind works once per
 * binding; a second call throws.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // contentHamburger is a plain View, so it is looked up without a type check.
    target.contentHamburger = Utils.findRequiredView(source, R.id.content_hamburger, "field 'contentHamburger'");
    // Throws if the id is missing or the view is not of the given class; the quoted field name
    // appears in that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frame_image_iv, "field 'imageFrame'", AppCompatImageView.class);
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seen'", AppCompatTextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate'", AppCompatTextView.class);
    target.imdb = Utils.findRequiredViewAsType(source, R.id.imdb_tv, "field 'imdb'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again, and the binding
    // no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; mToolbar and mTitleContainer, which
    // bindActivity sets, are left as they are.
    target.contentHamburger = null;
    target.image = null;
    target.imageFrame = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.seen = null;
    target.rate = null;
    target.imdb = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
