/*
 * Connects a DrawerViewHolder to its layout: it fills the lists field and attaches a debouncing
 * click listener to each of the eight drawer entries that calls the holder's matching handler.
 * Each clicked view is kept in its own field so unbind can detach the listener and drop the view.
 * unbind may run once; a second call throws.
 */
package com.valreto.filmbaz.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;

public class DrawerViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private DrawerViewHolder target;

  /**
   * Cached views, one per drawer entry, kept only so unbind can remove their listeners.
   */
  private View view2131296407;

  private View view2131296397;

  private View view2131296408;

  private View view2131296400;

  private View view2131296410;

  private View view2131296402;

  private View view2131296411;

  private View view2131296398;

  @UiThread
  public DrawerViewHolder_ViewBinding(final DrawerViewHolder target, View source) {
    this.target = target;

    target.lists = Utils.findRequiredViewAsType(source, R.id.lists, "field 'lists'", RecyclerView.class);
    View view;
    // findRequiredView throws if the entry is absent from source; the quoted method name appears
    // in that error.
    view = Utils.findRequiredView(source, R.id.frame_movies, "method 'onClickMovie'");
    view2131296407 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMovie();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_artists, "method 'onClickArtist'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArtist();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_newses, "method 'onClickNews'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_events, "method 'onClickEvent'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_profile, "method 'onClickProfile'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_home, "method 'onClickHome'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_rankings, "method 'onClickRanking'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_books, "method 'onClickBookmark'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBookmark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled; clearing only the fields would leave the
    // views still calling the old holder.
    target.lists = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
