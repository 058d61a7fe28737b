/*
 * Attaches PlayerActivity's controlView to the media_player view and detaches it on unbind.
 */
package com.valreto.filmbaz.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.widget.MediaPlayerController;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Searches the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    // Throws if media_player is missing or is not a MediaPlayerController; the quoted name only
    // labels that error.
    target.controlView = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'controlView'", MediaPlayerController.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlView = null;
  }
}
