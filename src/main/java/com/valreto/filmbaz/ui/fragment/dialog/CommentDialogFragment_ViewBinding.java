/*
 * Looks up the comment dialog's four views by id and stores them in its fields; unbind clears them
 * again so the fragment stops holding the view tree.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  private CommentDialogFragment target;

  @UiThread
  public CommentDialogFragment_ViewBinding(CommentDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type, and the quoted field name appears in that error message.
    target.commentET = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentET'", EditText.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", LinearLayout.class);
    target.submiteBT = Utils.findRequiredViewAsType(source, R.id.comment_bt, "field 'submiteBT'", AppCompatButton.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressWheel'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentET = null;
    target.frame = null;
    target.submiteBT = null;
    target.progressWheel = null;
  }
}
