/*
 * Drives the search screen and the bookmark list with the row helpers of ListsTest and the data
 * that ListsTest.startup loads. A search is typed and clicked, and the result list is returned
 * right after the click. The number of rows expected is then given to rows before any title is
 * read. A row's more button and items are checked through the intent Host.started reports, which
 * the test starts itself when it must look at the next screen. The first test also counts the
 * server's search answers with an OkHttp interceptor, to know when a second search has been
 * answered.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valreto.filmbaz.ui.activity.BookMarkActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.SearchActivity;
import com.valreto.filmbaz.ui.activity.VerticalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

import static com.valreto.filmbaz.ListsTest.list;
import static com.valreto.filmbaz.ListsTest.opens;
import static com.valreto.filmbaz.ListsTest.row;
import static com.valreto.filmbaz.ListsTest.rows;
import static com.valreto.filmbaz.ListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The search, and the bookmarks made on a detail screen. */
@RunWith(AppRunner.class)
public class SearchBookmarkTest {

    private static RecyclerView search(SearchActivity screen, String words) {
        ((EditText) screen.findViewById(R.id.search_et)).setText(words);
        screen.findViewById(R.id.search).performClick();
        return list(screen.getWindow().getDecorView());
    }

    @Test
    public void searchFindsTheItemsHoldingTheWordAndShowsAWholeResultList() throws Exception {
        ListsTest.startup();
        AtomicInteger answered = new AtomicInteger();
        // The count is raised after proceed returns, so it rises once the server's answer has
        // arrived but before the answer's body is read; it runs on OkHttp's threads, hence the
        // AtomicInteger.
        Host.intercept(chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().contains("/search/")) {
                answered.incrementAndGet();
            }
            return response;
        });
        SearchActivity screen = Host.start(SearchActivity.class);
        // "جشنواره" is in the titles of events ev1 and ev3 and of news nw3, and of no movie or artist
        RecyclerView results = rows(search(screen, "جشنواره"), 3);
        View events = row(results, 0);
        assertEquals("رویدادها", text(events, R.id.title));
        // Two events, ev1 and ev3; the news row below holds nw3 alone.
        assertEquals(2, list(events).getAdapter().getItemCount());
        assertEquals("اخبار", text(row(results, 1), R.id.title));
        assertEquals(1, list(row(results, 1)).getAdapter().getItemCount());

        // Host.started gives the intent the click asked for; the test then opens
        // VerticalListActivity with it itself.
        events.findViewById(R.id.more).performClick();
        Intent more = Host.started();
        assertEquals(VerticalListActivity.class.getName(), more.getComponent().getClassName());
        Activity whole = Host.start(VerticalListActivity.class, more);
        RecyclerView rv = rows(list(whole.getWindow().getDecorView()), 3);
        assertFalse(whole.isFinishing());
        assertEquals("جشنواره فیلم فجر", text(row(rv, 0), R.id.title_tv));
        assertEquals("جشنواره فیلم کودک", text(row(rv, 1), R.id.title_tv));
        // Row 1 is ev3, the second of the two event titles.
        opens(row(rv, 1), EventActivity.class, "ev3");

        // "فرهادی" finds one artist: until its list is shown, a row shown before still opens its own list
        answered.set(0);
        search(screen, "فرهادی");
        while (answered.get() == 0) {
            Thread.sleep(10);
        }
        // The count rises before the JSON listener is posted to the main looper, so this pause
        // lets it be posted and idle() then runs it.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is still the news row from the first search, so its more button must open the
        // news list, not the artists' one.
        results.getChildAt(1).findViewById(R.id.more).performClick();
        assertEquals("اخبار", Host.started().getStringExtra("title"));
        assertEquals("هنرمندان", text(row(rows(results, 2), 0), R.id.title));
    }

    @Test
    public void emptyTextFindsNothing() throws Exception {
        // Only spaces are typed, so the search has no words.
        RecyclerView results = search(Host.start(SearchActivity.class), "  ");
        // A single row holding the message text is expected, not an empty list.
        Host.waitFor(() -> results.getChildCount() == 1
                && "موردی یافت نشد.".equals(text(results.getChildAt(0), R.id.text_tv)));
    }

    @Test
    public void bookmarkMadeOnAMovieIsListed() throws Exception {
        ListsTest.startup();
        Intent intent = new Intent(Host.app(), MovieActivity.class).putExtra("key", "mv2");
        MovieActivity movie = Host.start(MovieActivity.class, intent);
        View book = movie.findViewById(R.id.book);
        // The click waits until the screen has set a listener on the book button, which happens
        // only some time after it starts.
        Host.waitFor(book::hasOnClickListeners);
        book.performClick();

        BookMarkActivity screen = Host.start(BookMarkActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals("فیلم ها", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        // The tag is the one a FragmentPagerAdapter gives the fragment at position 1; it is
        // missing until the pager has created that page.
        Host.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1") != null);
        RecyclerView rv = rows(list(screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView()), 2);
        assertEquals("جدایی نادر از سیمین", text(row(rv, 0), R.id.title_tv));
        opens(row(rv, 0), MovieActivity.class, "mv2");
    }
}
