/*
 * Binds SplashActivity's frameLL and iconVec1IV fields to views found under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails when an id is missing or the view has a different type.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.frameLL = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLL'", LinearLayout.class);
    target.iconVec1IV = Utils.findRequiredViewAsType(source, R.id.icon_vec_1_iv, "field 'iconVec1IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLL = null;
    target.iconVec1IV = null;
  }
}
