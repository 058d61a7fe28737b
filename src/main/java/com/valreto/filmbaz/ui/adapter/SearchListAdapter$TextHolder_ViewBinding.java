/*
 * Binds the textTV view of SearchListAdapter.TextHolder by looking it up under R.id.text_tv, and
 * releases it on unbind.
 */
package com.valreto.filmbaz.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class SearchListAdapter$TextHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.TextHolder target;

  @UiThread
  public SearchListAdapter$TextHolder_ViewBinding(SearchListAdapter.TextHolder target, View source) {
    this.target = target;

    target.textTV = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.TextHolder target = this.target;
    // unbind works only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTV = null;
  }
}
