/*
 * Binds the profile screen's views into the fields of a ProfileActivity and clears them again
 * later. The one-argument constructor looks views up under the activity window's decor view, so it
 * has to run after the content view is set. The two-argument constructor looks up each id under
 * the given root and stores the typed view in the matching field. Butter Knife's
 * findRequiredViewAsType throws an IllegalStateException naming the field if an id is missing or
 * the view has another type, so the layout and these fields must change together. unbind nulls
 * every field and may be called only once.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which marks the binding as
   * used up.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name in its message, so a missing view shows
    // up here rather than as a later null dereference.
    target.profileIV = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileIV'", ImageView.class);
    target.fullnameET = Utils.findRequiredViewAsType(source, R.id.fullname_et, "field 'fullnameET'", TextInputEditText.class);
    target.ageET = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'ageET'", TextInputEditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailET'", TextInputEditText.class);
    target.womanFrame = Utils.findRequiredViewAsType(source, R.id.woman_frame, "field 'womanFrame'", LinearLayoutCompat.class);
    target.womanIV = Utils.findRequiredViewAsType(source, R.id.woman_iv, "field 'womanIV'", AppCompatImageButton.class);
    target.manFrame = Utils.findRequiredViewAsType(source, R.id.man_frame, "field 'manFrame'", LinearLayoutCompat.class);
    target.manIV = Utils.findRequiredViewAsType(source, R.id.man_iv, "field 'manIV'", AppCompatImageButton.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", AppCompatButton.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", AppCompatButton.class);
    target.progressFrame = Utils.findRequiredViewAsType(source, R.id.progress_frame, "field 'progressFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileIV = null;
    target.fullnameET = null;
    target.ageET = null;
    target.emailET = null;
    target.womanFrame = null;
    target.womanIV = null;
    target.manFrame = null;
    target.manIV = null;
    target.submit = null;
    target.register = null;
    target.progressFrame = null;
  }
}
