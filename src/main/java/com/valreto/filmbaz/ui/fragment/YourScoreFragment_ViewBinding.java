/*
 * Binds YourScoreFragment's eight score text views to views looked up by id in an inflated layout,
 * and clears them on unbind. Every field is set in the constructor and nulled in unbind, so the
 * two lists must stay in step when a view is added or removed.
 */
package com.valreto.filmbaz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class YourScoreFragment_ViewBinding implements Unbinder {
  private YourScoreFragment target;

  @UiThread
  public YourScoreFragment_ViewBinding(YourScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not an
    // AppCompatTextView; the quoted text names the field in that error.
    target.point = Utils.findRequiredViewAsType(source, R.id.point_t, "field 'point'", AppCompatTextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank_t, "field 'rank'", AppCompatTextView.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_t1, "field 'book'", AppCompatTextView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav_t1, "field 'fav'", AppCompatTextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_t1, "field 'comment'", AppCompatTextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share_t1, "field 'share'", AppCompatTextView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_t1, "field 'seen'", AppCompatTextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec_t1, "field 'spec'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YourScoreFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that has been unbound.
    target.point = null;
    target.rank = null;
    target.book = null;
    target.fav = null;
    target.comment = null;
    target.share = null;
    target.seen = null;
    target.spec = null;
  }
}
