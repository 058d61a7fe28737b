/*
 * Implements ButterKnife's Unbinder for DetailActivity. The constructor assigns its six view
 * fields from views found by id under a root view; each lookup fails when the id is missing or the
 * view has another type. unbind sets those fields back to null.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Defaults the lookup root to the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views once binding ends.
    target.image = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.desc = null;
  }
}
