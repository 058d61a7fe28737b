/*
 * A video view built from a SurfaceView and a single reusable MediaPlayer. Three flags link the
 * calls. surfaceHolder remembers the current surface, so a player created later can still attach
 * to it. prepared gates every start, stop and pause. playWhenReady records a start requested
 * before preparation ends, so onPrepared can begin playback. The expected order is setMedia, then
 * start, with stop or releasePlayer when the screen goes away.
 */
package com.valreto.filmbaz.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.valreto.filmbaz.platform.util.Utils;

/**
 * Video player view: a SurfaceView showing a MediaPlayer. setMedia prepares asynchronously and
 * playback begins once prepared if start() was asked. Tapping the view pauses or resumes.
 */
public class MediaPlayerController extends FrameLayout implements MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private boolean prepared;
    private boolean playWhenReady;

    public MediaPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before preparation are ignored; this also covers a null player, since
                // prepared is false whenever player is null.
                if (!prepared)
                    return;
                if (player.isPlaying())
                    player.pause();
                else
                    player.start();
            }
        });
    }

    /**
     * Replaces the current source; called again on every resume of the player screen.
     */
    public void setMedia(Uri uri) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
        } else {
            // reset returns an existing player to its idle state, so a new data source may be set
            // on it.
            player.reset();
        }
        // prepared is cleared before preparing, so start, stop and taps wait for the new
        // onPrepared.
        prepared = false;
        if (surfaceHolder != null)
            player.setDisplay(surfaceHolder);
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (Exception e) {
            Utils.logErrorMessage(e);
        }
    }

    public void start() {
        playWhenReady = true;
        if (prepared)
            player.start();
    }

    public void stop() {
        playWhenReady = false;
        if (prepared)
            player.stop();
        // A stopped MediaPlayer must be prepared again before it can play, so prepared is cleared
        // and only the next setMedia makes it playable.
        prepared = false;
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (playWhenReady)
            mp.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null)
            player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null)
            player.setDisplay(null);
    }
}
