/*
 * Fills the image and play-button fields of a ListGalleryItemViewHolder by id and clears them once
 * on unbind.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ListGalleryItemViewHolder_ViewBinding implements Unbinder {
  private ListGalleryItemViewHolder target;

  @UiThread
  public ListGalleryItemViewHolder_ViewBinding(ListGalleryItemViewHolder target, View source) {
    this.target = target;

    // Both ids must be present as image views in source, else binding throws naming the field.
    target.imageIV = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIV'", AppCompatImageView.class);
    target.playIV = Utils.findRequiredViewAsType(source, R.id.play_bt_iv, "field 'playIV'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListGalleryItemViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
    target.playIV = null;
  }
}
