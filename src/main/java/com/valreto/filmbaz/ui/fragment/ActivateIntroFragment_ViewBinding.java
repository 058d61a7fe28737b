/*
 * Assigns ActivateIntroFragment's five annotated view fields from views looked up by id in the
 * inflated root and clears them again on unbind. ButterKnife's findRequiredViewAsType throws if an
 * id is missing or the view has a different type. The constructor is meant for the UI thread, and
 * unbind works only once.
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

public class ActivateIntroFragment_ViewBinding implements Unbinder {
  private ActivateIntroFragment target;

  @UiThread
  public ActivateIntroFragment_ViewBinding(ActivateIntroFragment target, View source) {
    this.target = target;

    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error'", AppCompatTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code'", EditText.class);
    target.secondsDelayTv = Utils.findRequiredViewAsType(source, R.id.secondsDelayTv, "field 'secondsDelayTv'", AppCompatTextView.class);
    target.resendTv = Utils.findRequiredViewAsType(source, R.id.resendTv, "field 'resendTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateIntroFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields guarantees any later unbind call hits the check
    // above.
    this.target = null;

    target.loginBtn = null;
    target.error = null;
    target.code = null;
    target.secondsDelayTv = null;
    target.resendTv = null;
  }
}
