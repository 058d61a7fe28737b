/*
 * Connects each bound field of ArtistActivity to its view by id, and clears those fields again on
 * unbind. Each lookup requires the view to exist in the searched tree and to have the declared
 * type; otherwise binding fails at once instead of leaving a null field. A binding instance serves
 * one target and can be unbound only once.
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

public class ArtistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released.
   */
  private ArtistActivity target;

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target) {
    // Without an explicit root view, the search covers the whole window through its decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or the view
    // has a different class.
    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frame_image_iv, "field 'imageFrame'", AppCompatImageView.class);
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.profess = Utils.findRequiredViewAsType(source, R.id.profess_tv, "field 'profess'", AppCompatTextView.class);
    target.shareFrame = Utils.findRequiredViewAsType(source, R.id.frame_share, "field 'shareFrame'", RelativeLayout.class);
    target.moreDetail = Utils.findRequiredViewAsType(source, R.id.more_detail_iv, "field 'moreDetail'", AppCompatImageView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seen'", AppCompatTextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate'", AppCompatTextView.class);
    target.rateFrame = Utils.findRequiredViewAsType(source, R.id.frame_star, "field 'rateFrame'", RelativeLayout.class);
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
    ArtistActivity target = this.target;
    // Calling unbind a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity alive.
    this.target = null;

    // Each view field set in the constructor is reset to null, so the activity no longer holds the
    // views after unbind.
    target.listRV = null;
    target.image = null;
    target.imageFrame = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.profess = null;
    target.shareFrame = null;
    target.moreDetail = null;
    target.seen = null;
    target.rate = null;
    target.rateFrame = null;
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
