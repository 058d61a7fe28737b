/*
 * Tests the movie, gallery, image viewer and trailer player screens under Robolectric, moving from
 * one screen to the next by reading the intent each click records and starting that activity by
 * hand. movie() opens the movie screen and waits for its data, gallery() goes on from there to the
 * gallery, and tab() selects a gallery tab and polls until that tab's list has loaded its images.
 * Host.started() pops recorded intents in order, so each test reads the intent right after the
 * click that sent it. The trailer test sets up media info and a MediaPlayer create listener before
 * the player screen exists, because the player is created during setup.
 */
package com.valreto.filmbaz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.activity.GalleryActivity;
import com.valreto.filmbaz.ui.activity.ImageViewActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.PlayerActivity;
import com.valreto.filmbaz.ui.adapter.GalleryListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The media screens: a movie's gallery in three tabs, an image zoomed, a trailer played. */
@RunWith(AppRunner.class)
public class GalleryTest {

    /** Opens the movie screen as a list row does and waits until the movie is shown. */
    private static MovieActivity movie(String id) throws Exception {
        Bundle b = new Bundle();
        // The id travels under "key", the extra the movie screen reads.
        b.putString("key", id);
        MovieActivity activity = Host.start(MovieActivity.class, new Intent(Host.app(), MovieActivity.class).putExtras(b));
        // Once the progress frame is gone the movie's data has been shown; Host.waitFor fails the
        // test after its 300 rounds.
        Host.waitFor(() -> activity.findViewById(R.id.progress_frame).getVisibility() == View.GONE);
        return activity;
    }

    /** The movie's gallery, opened by tapping its gallery button. */
    private static GalleryActivity gallery() throws Exception {
        // Under Robolectric a click only records the intent it sends. The gallery is therefore not
        // created, and is started from the intent taken on the next lines.
        movie("mv1").findViewById(R.id.frame_gallery).performClick();
        Intent intent = Host.started();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        return Host.start(GalleryActivity.class, intent);
    }

    /** The tab's list once it shows its items with their images. */
    private static RecyclerView tab(GalleryActivity activity, int position, int count) throws Exception {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(0)).getChildAt(position).performClick();
        // A one-element array lets the polling lambda hand back the list it finds, since a lambda
        // may only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        Host.waitFor(() -> {
            // FragmentPagerAdapter tags its fragments as "android:switcher:<pager id>:<position>";
            // the lookup gives null until that page's fragment exists.
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
            list[0] = f == null ? null : (RecyclerView) f.getView();
            // getChildCount counts laid-out tiles, not adapter items, so this also waits for
            // layout.
            if (list[0] == null || list[0].getChildCount() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                // A tile without a drawable has not finished loading its image, so polling goes
                // on.
                if (((ImageView) list[0].getChildAt(i).findViewById(R.id.image_iv)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Reached only after the condition held, so the list is non-null and fully shown.
        return list[0];
    }

    @Test
    public void galleryShowsItsMediaPerTab() throws Exception {
        GalleryActivity activity = gallery();
        // The tabs in order: all, images, videos.
        int[] titles = {R.string.view_all, R.string.view_images, R.string.view_videos};
        // Tile counts per tab are 3, 2 and 1. The number showing a play icon is 1 in all, 0 in
        // images and 1 in videos.
        int[] counts = {3, 2, 1}, videos = {1, 0, 1};
        // After the loop this holds the last tab's list, the videos tab.
        RecyclerView list = null;
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.getString(titles[i]), ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(i).getText());
            list = tab(activity, i, counts[i]);
            int played = 0;
            for (int j = 0; j < counts[i]; j++) {
                // A tile counts as a video only when its play icon is visible.
                played += list.getChildAt(j).findViewById(R.id.play_bt_iv).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(videos[i], played);
        }
        // The single video tile's play icon opens the player with that video's id.
        list.getChildAt(0).findViewById(R.id.play_bt_iv).performClick();
        Intent intent = Host.started();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("vd1", intent.getStringExtra("media"));

        // the all tab given the video alone: a layout pass before the refresh still lays out the
        // three tiles; after it, the tile that showed an image plays from its icon only
        RecyclerView all = tab(activity, 0, 3);
        // A list holding only the video, with its id and file name, replaces the adapter's three
        // items.
        MediaFile video = new MediaFile();
        video.setId("vd1");
        video.setNames("vd1.mp4");
        ((GalleryListAdapter) all.getAdapter()).setList(Collections.singletonList(video));
        // Forcing a measure and layout at the current size runs a layout pass at once, before the
        // adapter change has been applied.
        all.requestLayout();
        all.measure(View.MeasureSpec.makeMeasureSpec(all.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(all.getHeight(), View.MeasureSpec.EXACTLY));
        all.layout(all.getLeft(), all.getTop(), all.getRight(), all.getBottom());
        // That early pass still lays out the three old tiles.
        assertEquals(3, all.getChildCount());
        // The refresh then takes effect, leaving one tile.
        Host.waitFor(() -> all.getChildCount() == 1);
        all.getChildAt(0).performClick();
        // Tapping the tile itself, rather than its play icon, starts nothing.
        assertNull(Host.started());
    }

    @Test
    public void emptyGalleryLeftBeforeItsAnswer() throws Exception {
        // Held closed, the latch keeps every intercepted answer on the network thread until the
        // test releases it.
        CountDownLatch left = new CountDownLatch(1);
        Host.intercept(chain -> {
            // The request reaches the server first, so only the delivery of the answer is delayed.
            Response response = chain.proceed(chain.request());
            try {
                left.await();
            } catch (InterruptedException e) {
                // An interceptor may throw only IOException, so an interrupted wait is wrapped in
                // one.
                throw new IOException(e);
            }
            return response;
        });
        Intent intent = new Intent(Host.app(), GalleryActivity.class).putExtra("gallery", "g0");
        // The controller is kept so the test can drive the screen's lifecycle itself.
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        Host.pass(200);
        // the all tab is chosen and asks for its media; the user leaves before the answer
        ((ViewGroup) ((ViewGroup) screen.get().findViewById(R.id.main_tabs)).getChildAt(0)).getChildAt(0).performClick();
        Host.pass(200);
        // The screen is destroyed while its media request is still held.
        screen.pause().stop().destroy();
        // The answer is released only after destroy, so it arrives at a dead screen.
        left.countDown();
        // The test passes as long as handling that late answer throws nothing.
        Host.pass(1000);
    }

    @Test
    public void imageOpensZoomable() throws Exception {
        // The images tab with its two tiles.
        RecyclerView images = tab(gallery(), 1, 2);
        images.getChildAt(0).performClick();
        Intent intent = Host.started();
        assertEquals(ImageViewActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the image's id under "media".
        assertEquals("md51", intent.getStringExtra("media"));
        ImageViewActivity viewer = Host.start(ImageViewActivity.class, intent);
        GestureImageView image = viewer.findViewById(R.id.gesture_image);
        Host.waitFor(() -> image.getDrawable() != null);
        // The zoom level before the taps, for comparison.
        float zoom = image.getController().getState().getZoom();
        long t = SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // Two taps 100 ms apart at the view's centre, each 20 ms from down to up, make a double
        // tap.
        for (long at : new long[]{t, t + 100}) {
            image.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Gives the zoom animation time to run.
        Host.pass(1000);
        assertTrue(image.getController().getState().getZoom() > zoom);
    }

    @Test
    public void trailerPlaysStopsAndIsReleased() throws Exception {
        // The movie's own play button, not the gallery's.
        movie("mv1").findViewById(R.id.frame_play).performClick();
        Intent intent = Host.started();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player's URL is built from the media id the intent carries.
        Uri video = Uri.parse(Utils.getVideoUrl(Host.app(), intent.getStringExtra("media")));
        // Media info must be registered for this URL before the player prepares it.
        answerAsDevice(video);
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of each MediaPlayer created. Set before setup, because the screen
        // creates its player during setup.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = shadow);
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        Host.waitFor(() -> player[0].getState() == State.STARTED);
        // The player was given exactly the URL built above.
        assertEquals(DataSource.toDataSource(Host.app(), video), player[0].getDataSource());
        screen.pause(); // covered, or the screen turned off, without the leave hint
        // A plain pause stops playback.
        assertEquals(State.STOPPED, player[0].getState());
        screen.resume();
        // Resuming starts playback again.
        Host.waitFor(() -> player[0].getState() == State.STARTED);
        // The leave hint alone also stops playback.
        screen.userLeaving();
        assertEquals(State.STOPPED, player[0].getState());
        screen.pause().stop().destroy();
        // Destroying the screen releases the player, which puts it in the END state.
        assertEquals(State.END, player[0].getState());
    }

    /** A device's decoder prepares what the server serves as a video at that URL. */
    private static void answerAsDevice(Uri video) throws Exception {
        // Confirms the server really serves the URL before the shadow player is told it is
        // playable.
        HttpURLConnection c = (HttpURLConnection) new URL(video.toString()).openConnection();
        assertEquals(200, c.getResponseCode());
        // Only a video/ content type counts as a video.
        assertTrue(c.getContentType().startsWith("video/"));
        assertNotNull(c.getInputStream());
        // Robolectric's MediaInfo takes a duration of 30000 ms and a preparation delay of 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.app(), video), new ShadowMediaPlayer.MediaInfo(30000, 100));
    }
}
