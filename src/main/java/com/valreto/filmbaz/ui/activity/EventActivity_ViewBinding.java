/*
 * Wires the views of the event detail layout into EventActivity's fields and later releases them.
 * The constructor looks up each view by resource id under a root view and casts it to the field's
 * type. Utils.findRequiredViewAsType throws an error naming the field if a view is missing or has
 * another class. unbind nulls the same fields so the activity no longer holds the views, and it
 * can succeed only once per binding object.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class EventActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the binding as already cleared.
   */
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // The quoted description is what appears in the thrown error when this id is absent or the
    // view is not a RecyclerView.
    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.shareFrame = Utils.findRequiredViewAsType(source, R.id.frame_share, "field 'shareFrame'", RelativeLayout.class);
    target.moreDetail = Utils.findRequiredViewAsType(source, R.id.more_detail_iv, "field 'moreDetail'", AppCompatImageView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seen'", AppCompatTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like'", AppCompatTextView.class);
    target.likeFrame = Utils.findRequiredViewAsType(source, R.id.frame_like, "field 'likeFrame'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment'", AppCompatTextView.class);
    target.commentFrame = Utils.findRequiredViewAsType(source, R.id.frame_comment, "field 'commentFrame'", RelativeLayout.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery_tv, "field 'gallery'", AppCompatTextView.class);
    target.galleryFrame = Utils.findRequiredViewAsType(source, R.id.frame_gallery, "field 'galleryFrame'", RelativeLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", AppCompatTextView.class);
    target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress_frame, "field 'progressFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call reaches the check
    // above.
    this.target = null;

    target.listRV = null;
    target.image = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.shareFrame = null;
    target.moreDetail = null;
    target.seen = null;
    target.like = null;
    target.likeFrame = null;
    target.comment = null;
    target.commentFrame = null;
    target.gallery = null;
    target.galleryFrame = null;
    target.desc = null;
    target.progressFrame = null;
  }
}
