/*
 * Binds a LoginIntroFragment's login button, error text and phone field to views looked up by id
 * in an inflated layout, and clears those fields on unbind. unbind may run only once: it drops its
 * own reference to the fragment first, so a second call finds it null and throws.
 */
package com.valreto.filmbaz.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class LoginIntroFragment_ViewBinding implements Unbinder {
  private LoginIntroFragment target;

  @UiThread
  public LoginIntroFragment_ViewBinding(LoginIntroFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type;
    // the quoted text names the field in that error.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.logins_btn, "field 'loginBtn'", AppCompatButton.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.error = null;
    target.phone = null;
  }
}
