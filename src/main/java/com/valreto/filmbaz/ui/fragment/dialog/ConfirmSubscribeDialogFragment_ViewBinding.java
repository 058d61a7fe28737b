/*
 * Binds the code field, the frame, the submit and resend buttons and the progress wheel to the
 * confirm dialog's fields by id; unbind sets them back to null so the fragment drops its
 * references to the views.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ConfirmSubscribeDialogFragment_ViewBinding implements Unbinder {
  private ConfirmSubscribeDialogFragment target;

  @UiThread
  public ConfirmSubscribeDialogFragment_ViewBinding(ConfirmSubscribeDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view has a different
    // class, so the layout must contain all five ids.
    target.codeET = Utils.findRequiredViewAsType(source, R.id.a_code_et, "field 'codeET'", AppCompatEditText.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", LinearLayout.class);
    target.submiteBT = Utils.findRequiredViewAsType(source, R.id.set_bt, "field 'submiteBT'", AppCompatButton.class);
    target.sendBT = Utils.findRequiredViewAsType(source, R.id.send_bt, "field 'sendBT'", AppCompatButton.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmSubscribeDialogFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeET = null;
    target.frame = null;
    target.submiteBT = null;
    target.sendBT = null;
    target.progressWheel = null;
  }
}
