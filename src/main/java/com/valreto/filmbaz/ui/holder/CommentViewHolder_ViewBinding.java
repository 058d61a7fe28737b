/*
 * Looks up the four views of a CommentViewHolder by id and writes them into its public fields, and
 * unbind later clears them; one instance serves one holder and can be unbound once.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  @UiThread
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or names a view of another type; the
    // quoted field name is what that error reports.
    target.userTV = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTV'", TextView.class);
    target.userIV = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIV'", ImageView.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTV = null;
    target.userIV = null;
    target.commentTV = null;
    target.dateTV = null;
  }
}
