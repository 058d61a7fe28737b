/*
 * Drives the movie, artist, news and event screens end to end. Each test opens a screen with an
 * item id as a list tap would, then waits until the progress frame is gone or the activity is
 * finishing. It then reads the screen's views, taps its actions, and checks either the intent that
 * was started or the state that Host.server reports back. Tests that sign in each use a different
 * mobile number.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.CommentListActivity;
import com.valreto.filmbaz.ui.activity.DetailActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.GalleryActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.activity.PlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The movie, artist, news and event screens, opened as a tapped list item opens them, and their actions. */
@RunWith(AppRunner.class)
public class DetailScreensTest {

    /** Opens the screen with the item id in "key", as HorizontalListAdapter does, and waits for the load. */
    static <T extends Activity> T open(Class<T> type, String key) throws Exception {
        T a = Host.start(type, new Intent(Host.app(), type).putExtra("key", key));
        // The wait also ends on isFinishing, which is how a screen responds to an unknown id, as
        // screenClosesWithoutKeyOrWhenTheLoadFails checks.
        Host.waitFor(() -> a.findViewById(R.id.progress_frame).getVisibility() == View.GONE || a.isFinishing());
        return a;
    }

    static void waitShown(Activity a, int message) throws Exception {
        // Polls until some view under the decor view shows the resource's text, so a message that
        // only appears after a network reply is waited for rather than assumed.
        Host.waitFor(() -> Host.findText(a.getWindow().getDecorView(), a.getString(message)) != null);
    }

    static void click(Activity a, int id) {
        // performClick runs the listener at once, on this thread; any network work it starts still
        // needs a wait afterwards.
        a.findViewById(id).performClick();
    }

    static String tv(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the first item of the related list in the given row and gives the intent it started. */
    static Intent tapRelated(Activity a, int row) throws Exception {
        RecyclerView rows = a.findViewById(R.id.recyclerview_rv);
        // A short pass lets the nested lists lay out; before that, the inner RecyclerView has no
        // children to tap.
        Host.pass(300);
        // row indexes the outer list's attached row views, so a row that is not currently attached
        // cannot be reached this way.
        RecyclerView items = rows.getChildAt(row).findViewById(R.id.recyclerview_rv);
        items.getChildAt(0).performClick();
        return Host.started();
    }

    static JSONObject get(String path) throws Exception {
        return Host.server("GET", path);
    }

    /** The screen shows the seen count the server keeps (less the one view this check adds). */
    static void showsSeen(Activity a, String path, String kind) throws Exception {
        // For example, if 7 views were stored when the screen loaded, this GET counts as the
        // eighth and returns 8, so the screen must show 8 - 1 = 7.
        long kept = get(path + "?packageName=x").getJSONObject(kind).getLong("numSeen");
        assertEquals(String.valueOf(kept - 1), tv(a, R.id.seen_tv));
    }

    static DialogFragment dialog(Activity a, String tag) throws Exception {
        // The dialog is shown through a fragment transaction and may not be findable right after
        // the click, hence the wait on its tag before the lookup.
        Host.waitFor(() -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void movieScreenShowsTheMovieAndItsRelatedItemsOpenTheirScreens() throws Exception {
        Host.signIn("09126000001");
        // The next checks read the loaded views directly, so they rely on open having waited for
        // the progress frame.
        MovieActivity a = open(MovieActivity.class, "mv1");
        assertEquals("درباره الی", tv(a, R.id.title_tv));
        assertEquals("ژانر: درام | معمایی", tv(a, R.id.genres_tv));
        assertEquals("سفر چند خانواده به شمال و ناپدید شدن الی.", tv(a, R.id.desc_tv));
        showsSeen(a, "/api/movies/mv1", "movie");
        assertEquals("3", tv(a, R.id.gallery_tv));
        // findText searches the whole outer list, so this only proves the heading appears in some
        // row, not in which one.
        assertNotNull(Host.findText(a.findViewById(R.id.recyclerview_rv), "بازیگران"));
        // Only the started intent is checked here; the artist screen itself is never created by
        // this test.
        Intent next = tapRelated(a, 0);
        assertEquals(ArtistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ar2", next.getStringExtra("key"));
    }

    @Test
    public void artistNewsAndEventScreensShowTheirItems() throws Exception {
        Host.signIn("09126000002");
        ArtistActivity artist = open(ArtistActivity.class, "ar1");
        assertEquals("اصغر فرهادی", tv(artist, R.id.title_tv));
        assertEquals("فعالیت: کارگردان | نویسنده", tv(artist, R.id.profess_tv));
        showsSeen(artist, "/api/artists/ar1", "artist");
        Intent next = tapRelated(artist, 0);
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());

        // Each open waits on its own screen, so the three screens can be checked one after another
        // within a single test.
        NewsActivity news = open(NewsActivity.class, "nw1");
        assertEquals("اسکار برای جدایی نادر از سیمین", tv(news, R.id.title_tv));
        assertNotNull(Host.findText(news.findViewById(R.id.recyclerview_rv), "فیلم ها"));
        next = tapRelated(news, 1);
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mv2", next.getStringExtra("key"));

        EventActivity event = open(EventActivity.class, "ev1");
        assertEquals("جشنواره فیلم فجر", tv(event, R.id.title_tv));
        assertEquals("بزرگترین رویداد سینمایی ایران.", tv(event, R.id.desc_tv));
        // related rows: artists, news, movies
        assertNotNull(Host.findText(event.findViewById(R.id.recyclerview_rv), "هنرمندان"));
        // Row 1 is the news list and row 2 the movies list, in that order; each tap checks both
        // the target screen and the id passed in key.
        next = tapRelated(event, 1);
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nw3", next.getStringExtra("key"));
        next = tapRelated(event, 2);
        assertEquals(MovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mv1", next.getStringExtra("key"));
    }

    @Test
    public void eventWithoutImageOpens() throws Exception {
        // An event with no image must still load fully instead of closing the way a missing item
        // does.
        EventActivity event = open(EventActivity.class, "ev5");
        assertFalse(event.isFinishing());
        assertEquals("نشست خبری بی تصویر", tv(event, R.id.title_tv));
    }

    @Test
    public void screenClosesWithoutKeyOrWhenTheLoadFails() throws Exception {
        for (Class<? extends Activity> type : new Class[]{MovieActivity.class, ArtistActivity.class, NewsActivity.class, EventActivity.class}) {
            // Host.start without an intent supplies no key extra, and the screen must finish on
            // its own.
            assertTrue(Host.start(type).isFinishing());
            // The server does not know the id none, so the load fails and the screen must close in
            // that case too.
            assertTrue(open(type, "none").isFinishing());
        }
    }

    @Test
    public void favouriteTogglesOnTheServerAndShowsTheNewState() throws Exception {
        Host.signIn("09126000003");
        // The like frame's tint shows the state: red_active when the item is a favourite,
        // dark_deactive when it is not.
        int on = ContextCompat.getColor(Host.app(), R.color.red_active);
        int off = ContextCompat.getColor(Host.app(), R.color.dark_deactive);
        // Starting from not favourite, a single tap must turn the movie and the artist on.
        like(open(MovieActivity.class, "mv2"), on, "/api/movies/mv2", "movie", true);
        like(open(ArtistActivity.class, "ar2"), on, "/api/artists/ar2", "artist", true);

        // An event made favourite earlier is opened again: the next tap turns it off.
        get("/api/events/ev2/favorite");
        like(open(EventActivity.class, "ev2"), off, "/api/events/ev2", "event", false);
        get("/api/news/nw1/favorite");
        like(open(NewsActivity.class, "nw1"), off, "/api/news/nw1", "news", false);
    }

    /** Taps the screen's like, then checks the colour it shows and the state the server keeps. */
    private static void like(Activity a, int color, String path, String kind, boolean fav) throws Exception {
        click(a, R.id.frame_like);
        // Polls until the frame carries any tint at all; only then is its colour compared.
        Host.waitFor(() -> a.findViewById(R.id.frame_like).getBackgroundTintList() != null);
        assertEquals(color, a.findViewById(R.id.frame_like).getBackgroundTintList().getDefaultColor());
        // The server is read back after the tap, so the colour shown and the stored fav flag must
        // agree.
        assertEquals(fav, get(path + "?packageName=x").getJSONObject(kind).getBoolean("fav"));
    }

    @Test
    public void bookmarkAddsAndRemovesTheItem() throws Exception {
        NewsActivity news = open(NewsActivity.class, "nw2");
        // No sign-in is used here, and no wait follows either click: the book manager reached
        // through DataCache is checked right away.
        click(news, R.id.book);
        assertEquals(View.VISIBLE, news.findViewById(R.id.booked_iv).getVisibility());
        assertEquals("اکران فروشنده در تهران", DataCache.getInstance(Host.app()).getBookManager().getByType(3).get(0).getTitle());
        click(news, R.id.book);
        // Removing the bookmark swaps the icons back, showing book_iv again, and isExist turns
        // false for this id and type.
        assertEquals(View.VISIBLE, news.findViewById(R.id.book_iv).getVisibility());
        assertFalse(DataCache.getInstance(Host.app()).getBookManager().isExist("nw2", 3));
    }

    @Test
    public void shareSendsTheTextToTheChooser() throws Exception {
        MovieActivity movie = open(MovieActivity.class, "mv1");
        click(movie, R.id.frame_share);
        Intent chooser = Host.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text starts with the title on its own line and ends with the media path of
        // vd1, the same id the play button passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("درباره الی\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/api/media/video/vd1"));
    }

    /**
     * Native graphics mode draws real pixels, which the alpha checks on the avatar at the end
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentsArePostedAndListedPageByPage() throws Exception {
        Host.signIn("09126000004");
        // Setting an avatar first gives each comment a picture to load, which the round-avatar
        // check at the end needs.
        Host.server("POST", "/api/user/edit", new JSONObject().put("avatar", "md11"));
        // Eleven comments make two pages: the first load must stop at ten, and scrolling to the
        // last row must fetch the eleventh.
        for (int i = 1; i <= 11; i++) {
            Host.server("POST", "/api/artists/comments", new JSONObject().put("comment", "نظر شماره " + i).put("entityId", "ar3"));
        }
        ArtistActivity artist = open(ArtistActivity.class, "ar3");
        click(artist, R.id.frame_comment);
        Intent intent = Host.started();
        CommentListActivity list = Host.start(CommentListActivity.class, intent);
        RecyclerView rv = list.findViewById(R.id.comments_rv);
        // Comment 11 appearing on the first page of ten shows that pages start from the newest
        // comment.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertNotNull(Host.findText(rv, "نظر شماره 11"));
        // Reaching the last row of the loaded page is what triggers the request for the next page.
        rv.scrollToPosition(9);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 11);

        click(list, R.id.floating_action_btn);
        DialogFragment d = dialog(list, "commentDialog");
        ((EditText) d.getView().findViewById(R.id.comment_et)).setText("  ab ");
        // The padded text is shorter than the dialog accepts, so low_length_string is shown and
        // the dialog stays open for the second try.
        d.getView().findViewById(R.id.comment_bt).performClick();
        waitShown(list, R.string.low_length_string);
        ((EditText) d.getView().findViewById(R.id.comment_et)).setText("فیلم های خوبی دارد");
        d.getView().findViewById(R.id.comment_bt).performClick();
        waitShown(list, R.string.artist_rate_submitted);
        // Page 1 of the server's list starts with the newest comment, so index 0 must be the
        // comment just posted.
        assertEquals("فیلم های خوبی دارد", get("/api/artists/ar3/comments/1").getJSONArray("comments")
                .getJSONObject(0).getString("description"));
        // one more, with the dialog dismissed before the reply: it is kept all the same
        click(list, R.id.floating_action_btn);
        DialogFragment d2 = dialog(list, "commentDialog");
        ((EditText) d2.getView().findViewById(R.id.comment_et)).setText("بازی ها عالی بود");
        d2.getView().findViewById(R.id.comment_bt).performClick();
        d2.dismiss();
        // A fixed second passes here instead of waitShown, because the dialog is gone; the reply
        // must still be stored on the server.
        Host.pass(1000);
        assertEquals("بازی ها عالی بود", get("/api/artists/ar3/comments/1").getJSONArray("comments")
                .getJSONObject(0).getString("description"));

        // A second list screen started from the same intent loads page 1 again, now showing the
        // posted comment and its writer's mobile number.
        CommentListActivity again = Host.start(CommentListActivity.class, intent);
        RecyclerView rv2 = again.findViewById(R.id.comments_rv);
        Host.waitFor(() -> Host.findText(rv2, "فیلم های خوبی دارد") != null);
        assertNotNull(Host.findText(rv2, "09126000004"));
        // The writer's avatar is drawn round: clear corners, filled centre.
        ImageView avatar = rv2.getChildAt(0).findViewById(R.id.user_iv);
        // Picasso's own drawable, not the placeholder's plain one
        Host.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable().getClass() != BitmapDrawable.class);
        Bitmap round = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // Pixel (0, 0) lies outside any circle inscribed in the bitmap, so its alpha must be 0,
        // while the centre lies inside and must be 255.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(round.getWidth() / 2, round.getHeight() / 2)));
    }

    @Test
    public void ratingSendsTheStarsSet() throws Exception {
        Host.signIn("09126000005");
        MovieActivity movie = open(MovieActivity.class, "mv3");
        click(movie, R.id.frame_star);
        DialogFragment d = dialog(movie, "rateDialog");
        ((ViewGroup) d.getView().findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        d.getView().findViewById(R.id.rate_bt).performClick();
        waitShown(movie, R.string.movie_rate_submitted);
        // The star at child index 3 is the fourth, so the server must hold a rate of 4 from
        // exactly one vote.
        JSONObject m = get("/api/movies/mv3?packageName=x").getJSONObject("movie");
        assertEquals(4, m.getInt("iRate"));
        assertEquals(1, m.getInt("iRateCount"));

        ArtistActivity artist = open(ArtistActivity.class, "ar4");
        click(artist, R.id.frame_star);
        DialogFragment d2 = dialog(artist, "rateDialog");
        ((ViewGroup) d2.getView().findViewById(R.id.ratingBar)).getChildAt(1).performClick();
        d2.getView().findViewById(R.id.rate_bt).performClick();
        d2.dismiss(); // before the reply, which is still shown
        // The submitted message must still appear after the dialog is gone, and the star at child
        // index 1 gives a rate of 2.
        waitShown(artist, R.string.movie_rate_submitted);
        assertEquals(2, get("/api/artists/ar4?packageName=x").getJSONObject("artist").getInt("iRate"));
    }

    @Test
    public void playGalleryAndDetailStartTheirScreensWithTheirExtras() throws Exception {
        MovieActivity movie = open(MovieActivity.class, "mv1");
        // Each action is checked right after its click, by reading the started intent and its
        // extra.
        click(movie, R.id.frame_play);
        Intent next = Host.started();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vd1", next.getStringExtra("media"));
        click(movie, R.id.frame_gallery);
        next = Host.started();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("gallery"));
        click(movie, R.id.more_detail_iv);
        next = Host.started();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("Etype", 0));
        // The movie itself does not travel in the intent; DataCache's detail item must be mv1.
        assertEquals("mv1", DataCache.getInstance(Host.app()).getDetailActivityItem().getId());

        MovieActivity noTrailer = open(MovieActivity.class, "mv4");
        // For mv4 the play frame is hidden, and the gallery tap that follows starts no activity at
        // all.
        assertEquals(View.GONE, noTrailer.findViewById(R.id.frame_play).getVisibility());
        click(noTrailer, R.id.frame_gallery);
        assertNull(Host.started());

        ArtistActivity artist = open(ArtistActivity.class, "ar1");
        click(artist, R.id.frame_gallery);
        assertEquals("g11", Host.started().getStringExtra("gallery"));
        EventActivity event = open(EventActivity.class, "ev1");
        // The event's gallery count reads 2 and its gallery id is g21, the same gallery that news
        // item nw3 opens below.
        assertEquals("2", tv(event, R.id.gallery_tv));
        click(event, R.id.frame_gallery);
        assertEquals("g21", Host.started().getStringExtra("gallery"));
        NewsActivity news = open(NewsActivity.class, "nw3");
        click(news, R.id.frame_gallery);
        assertEquals("g21", Host.started().getStringExtra("gallery"));
    }
}
