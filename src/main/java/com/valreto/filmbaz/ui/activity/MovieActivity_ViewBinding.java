/*
 * Looks up each @BindView field of MovieActivity by id under a root view and assigns it with the
 * expected type; unbind nulls the same fields again. The one-argument constructor uses the
 * window's decor view as the root, so it needs setContentView to have run first. unbind can
 * succeed only once, because it clears target and a second call throws.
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

public class MovieActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private MovieActivity target;

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    // The decor view contains the whole activity layout, so every id in the content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error message.
    target.listRV = Utils.findRequiredViewAsType(source, R.id.recyclerview_rv, "field 'listRV'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", AppCompatImageView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frame_image_iv, "field 'imageFrame'", AppCompatImageView.class);
    target.bookFrame = Utils.findRequiredViewAsType(source, R.id.book, "field 'bookFrame'", RelativeLayout.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'book'", AppCompatImageView.class);
    target.booked = Utils.findRequiredViewAsType(source, R.id.booked_iv, "field 'booked'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", AppCompatTextView.class);
    target.genres = Utils.findRequiredViewAsType(source, R.id.genres_tv, "field 'genres'", AppCompatTextView.class);
    target.shareFrame = Utils.findRequiredViewAsType(source, R.id.frame_share, "field 'shareFrame'", RelativeLayout.class);
    target.playFrame = Utils.findRequiredViewAsType(source, R.id.frame_play, "field 'playFrame'", RelativeLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc'", AppCompatTextView.class);
    target.moreDetail = Utils.findRequiredViewAsType(source, R.id.more_detail_iv, "field 'moreDetail'", AppCompatImageView.class);
    target.seen = Utils.findRequiredViewAsType(source, R.id.seen_tv, "field 'seen'", AppCompatTextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rate'", AppCompatTextView.class);
    target.rateFrame = Utils.findRequiredViewAsType(source, R.id.frame_star, "field 'rateFrame'", RelativeLayout.class);
    target.imdb = Utils.findRequiredViewAsType(source, R.id.imdb_tv, "field 'imdb'", AppCompatTextView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like'", AppCompatTextView.class);
    target.likeFrame = Utils.findRequiredViewAsType(source, R.id.frame_like, "field 'likeFrame'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment'", AppCompatTextView.class);
    target.commentFrame = Utils.findRequiredViewAsType(source, R.id.frame_comment, "field 'commentFrame'", RelativeLayout.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery_tv, "field 'gallery'", AppCompatTextView.class);
    target.galleryFrame = Utils.findRequiredViewAsType(source, R.id.frame_gallery, "field 'galleryFrame'", RelativeLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'review'", AppCompatTextView.class);
    target.reviewFrame = Utils.findRequiredViewAsType(source, R.id.frame_review, "field 'reviewFrame'", RelativeLayout.class);
    target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress_frame, "field 'progressFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity target = this.target;
    // A repeated call fails loudly instead of silently re-nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call is caught by the check above.
    this.target = null;

    target.listRV = null;
    target.image = null;
    target.imageFrame = null;
    target.bookFrame = null;
    target.book = null;
    target.booked = null;
    target.title = null;
    target.genres = null;
    target.shareFrame = null;
    target.playFrame = null;
    target.desc = null;
    target.moreDetail = null;
    target.seen = null;
    target.rate = null;
    target.rateFrame = null;
    target.imdb = null;
    target.like = null;
    target.likeFrame = null;
    target.comment = null;
    target.commentFrame = null;
    target.gallery = null;
    target.galleryFrame = null;
    target.review = null;
    target.reviewFrame = null;
    target.progressFrame = null;
  }
}
