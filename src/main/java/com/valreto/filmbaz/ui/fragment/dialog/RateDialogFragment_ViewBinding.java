/*
 * Butter Knife binding for RateDialogFragment: the constructor fills the rating bar, the submit
 * button and the progress bar from source by id. Each lookup fails if its view is absent or of
 * another type, so the dialog's layout must carry all three ids.
 */
package com.valreto.filmbaz.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;
import com.willy.ratingbar.ScaleRatingBar;

public class RateDialogFragment_ViewBinding implements Unbinder {
  private RateDialogFragment target;

  @UiThread
  public RateDialogFragment_ViewBinding(RateDialogFragment target, View source) {
    this.target = target;

    target.rateBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'rateBar'", ScaleRatingBar.class);
    target.rateBT = Utils.findRequiredViewAsType(source, R.id.rate_bt, "field 'rateBT'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDialogFragment target = this.target;
    // A null target means unbind has already run. After unbind, the fragment keeps no references
    // to the views of its destroyed view tree, and the binding keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateBar = null;
    target.rateBT = null;
    target.progressBar = null;
  }
}
