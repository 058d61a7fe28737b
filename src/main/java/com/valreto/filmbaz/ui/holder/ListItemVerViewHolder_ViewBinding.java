/*
 * Fills all ten view fields of a ListItemVerViewHolder from the row view by id, and unbind nulls
 * each of them so the holder no longer references the views. The binding serves one holder and may
 * be unbound once.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ListItemVerViewHolder_ViewBinding implements Unbinder {
  private ListItemVerViewHolder target;

  @UiThread
  public ListItemVerViewHolder_ViewBinding(ListItemVerViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: any of the ten ids missing from source, or bound to a view of
    // another type, throws with that field's name, so the layout must contain all of them.
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    // bookFrame must be a RelativeLayout, not just any view, for this lookup to succeed.
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book_frame, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", AppCompatTextView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seen'", AppCompatTextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate'", AppCompatTextView.class);
    target.imdb = Utils.findRequiredViewAsType(source, R.id.imdb_tv, "field 'imdb'", AppCompatTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemVerViewHolder target = this.target;
    // target is read into a local and then cleared, so a repeated unbind throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.desc = null;
    target.seen = null;
    target.rate = null;
    target.imdb = null;
    target.like = null;
  }
}
