/*
 * Binds the views of a NewsActivity layout into that activity's fields and later clears them. Each
 * constructor looks up eighteen views by resource id under a source view and assigns them to the
 * target. unbind drops the target and nulls every field, and it may run only once per binding.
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

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; unbind sets it to null, which is how a
   * second call is detected.
   */
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the given class. A layout that lacks any of these ids therefore cannot be
    // bound.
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
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likeIv'", AppCompatImageView.class);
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
    NewsActivity target = this.target;
    // A second unbind finds target already null and throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views while the activity object
    // itself lives on.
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
    target.likeIv = null;
    target.likeFrame = null;
    target.comment = null;
    target.commentFrame = null;
    target.gallery = null;
    target.galleryFrame = null;
    target.desc = null;
    target.progressFrame = null;
  }
}
