/*
 * Plays the video whose id arrives in the "media" extra by driving the MediaPlayerController view
 * through the activity lifecycle. onCreate only records the id, each onResume builds the URL and
 * starts playback, onPause and onUserLeaveHint stop it, and onDestroy stops and releases the
 * player.
 */
package com.valreto.filmbaz.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.holder.BackViewHolder;
import com.valreto.filmbaz.ui.model.SimpleVideoObject;
import com.valreto.filmbaz.ui.widget.MediaPlayerController;

public class PlayerActivity extends MainBaseActivity {

    private String mediaId;

    @BindView(R.id.media_player)
    protected MediaPlayerController controlView;

    private Toolbar mToolbar;


    @Override
    public String getChildClassName() {
        return getClass().getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        new BackViewHolder(PlayerActivity.this, findViewById(R.id.sub_toolbar));
        frame = findViewById(R.id.frame);
        // Must follow setContentView, since it finds media_player among the inflated views;
        // controlView is null before this.
        ButterKnife.bind(this);
        bindActivity();
        Bundle bundle = getIntent().getExtras();
        // Without extras mediaId stays null, and onResume hands null to Utils.getVideoUrl.
        if (bundle != null) {
            mediaId = bundle.getString("media");
        }

    }

    @Override
    protected void onUserLeaveHint() {
        // Stops playback when the user leaves, for example by pressing Home; this callback comes
        // before onPause.
        controlView.stop();
        super.onUserLeaveHint();
    }

    @Override
    protected void onPause() {
        // Stops playback whenever the screen is covered or turned off, with or without the leave
        // hint; onResume starts it again.
        controlView.stop();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide transition plays after the default back handling finishes the activity.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onDestroy() {
        // Stops, then frees the player; no callback in this class uses controlView after
        // onDestroy.
        controlView.stop();
        controlView.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the source from mediaId: Utils.getVideoUrl gives the address,
        // SimpleVideoObject holds it as video, and Uri.parse makes it the player's source before
        // start.
        controlView.setMedia(Uri.parse(new SimpleVideoObject(Utils.getVideoUrl(this, mediaId)).video));
        controlView.start();
    }

    private void bindActivity() {
        mToolbar = findViewById(R.id.main_toolbar);
    }

    @Override
    public Context getChildContext() {
        return PlayerActivity.this;
    }
}
