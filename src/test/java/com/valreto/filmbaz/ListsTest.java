/*
 * Drives the list screens against the test server through Host. Each test starts a screen, waits
 * until its RecyclerView holds an exact row count, reads rows by adapter position, and clicks one
 * to check the next screen and its "key" extra. The helpers chain together: list finds the
 * recycler, rows waits on its count, row scrolls a position into view, opens clicks and checks the
 * started intent, and start launches that intent. The menu and category tests call startup first,
 * because those screens read what the splash caches.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.ArtistListActivity;
import com.valreto.filmbaz.ui.activity.BookMarkActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.EventCatActivity;
import com.valreto.filmbaz.ui.activity.EventListActivity;
import com.valreto.filmbaz.ui.activity.EventListsActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.MovieListActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.activity.NewsCategoryActivity;
import com.valreto.filmbaz.ui.activity.NewsCategoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list screens: paged movie and artist lists, the menu's lists, news categories, event categories. */
@RunWith(AppRunner.class)
public class ListsTest {

    /** Runs the splash, as the app starts, so the startup data (home, menu, event categories) is cached. */
    static void startup() throws Exception {
        // Launching alone does not wait for the splash; the wait ends only once the splash has
        // started a next screen, which is taken as the point its loading is done.
        Host.launch();
        Host.waitFor(() -> Host.started() != null);
    }

    static RecyclerView list(View root) {
        // Every list screen here uses the same recycler id, so one lookup serves the movie,
        // artist, news, event and menu lists.
        return root.findViewById(R.id.recyclerview_rv);
    }

    /** Waits until the list shows the given number of rows (items and footer). */
    static RecyclerView rows(RecyclerView rv, int count) throws Exception {
        // The adapter is null until the screen has data, so it is checked first. An exact count,
        // not a minimum, makes a duplicate load or an extra page fail the wait.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    static View row(RecyclerView rv, int pos) throws Exception {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // row is scrolled to first. In pages(), this scroll is also what brings the footer into
        // view.
        rv.scrollToPosition(pos);
        // The wait lets layout run after the scroll, before the holder is read.
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view and checks the screen it opens and the id it hands over. */
    static Intent opens(View v, Class<?> screen, String key) {
        v.performClick();
        Intent next = Host.started();
        // The component holds only the class name, so it is compared with the expected screen's
        // name.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(key, next.getStringExtra("key"));
        return next;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // The screen class is rebuilt from the intent's component, so a clicked row's intent is
        // started as is, with its extras. The cast is unchecked because the class is known only at
        // run time.
        return Host.start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * 12 seeded, 10 a page: the first page, asked again after its first request fails, then the
     * short second page at the end, which ends the list.
     */
    private RecyclerView pages(Class<? extends Activity> screen, String first, String last) throws Exception {
        // The first request for page 1 fails, so the screen must ask again; reaching 11 rows
        // proves that retry was made.
        Host.failOnce("/page/1");
        // 10 items of the first page plus the footer row give 11.
        RecyclerView rv = rows(list(Host.start(screen).getWindow().getDecorView()), 11);
        assertEquals(first, text(row(rv, 0), R.id.title_tv));
        // Showing position 10, the footer, asks for page 2. Its 2 items make 12 items plus the
        // footer, 13 rows.
        row(rv, 10);
        rows(rv, 13);
        // Position 11 is the twelfth and last seeded item.
        assertEquals(last, text(row(rv, 11), R.id.title_tv));
        // Showing the footer once more at the end must not ask for a third page, as the count
        // check below confirms.
        row(rv, 12);
        assertEquals(13, rv.getAdapter().getItemCount()); // no loader row: no further page asked for
        return rv;
    }

    @Test
    public void movieListPagesOnAndOpensAMovie() throws Exception {
        // pages returns the list scrolled to its end, so row 0 is scrolled back into view before
        // the click.
        opens(row(pages(MovieListActivity.class, "درباره الی", "زیر درختان زیتون"), 0), MovieActivity.class, "mv1");
    }

    @Test
    public void artistListPagesOnAndOpensAnArtist() throws Exception {
        opens(row(pages(ArtistListActivity.class, "اصغر فرهادی", "بهرام بیضایی"), 0), ArtistActivity.class, "ar1");
    }

    @Test
    public void newsCategoryScreenPagesOnOnce() throws Exception {
        // Only the paging of this screen is checked; no row is clicked.
        pages(NewsCategoryActivity.class, "درباره الی", "زیر درختان زیتون");
    }

    @Test
    public void menuListsShowTheirItems() throws Exception {
        // The drawer's menu entries and the event category ec1 come from the cache the splash
        // fills.
        startup();
        Activity drawer = Host.start(BookMarkActivity.class);
        // entry, rows, first item, screen title; the event entry is the event category ec1
        String[][] menu = {{"فیلم های تازه", "4", "mv3", "فیلم ها"}, {"بازیگران", "4", "ar2", "هنرمند ها"},
                {"جشنواره ها", "3", "ev1", "جشنواره ها"}, {"خبرهای تازه", "5", "nw4", "خبر ها"}};
        Class<?>[] detail = {MovieActivity.class, ArtistActivity.class, EventActivity.class, NewsActivity.class};
        for (int m = 0; m < menu.length; m++) {
            // The drawer is opened afresh for each entry before its list is searched.
            drawer.findViewById(R.id.content_hamburger).performClick();
            RecyclerView lists = drawer.findViewById(R.id.lists);
            View entry = null;
            // The entry is matched by its shown text, not by position, so the order of the menu
            // does not matter.
            for (int i = 0; entry == null; i++) {
                View v = row(lists, i).findViewById(R.id.text_1);
                entry = menu[m][0].equals(((TextView) v).getText().toString()) ? v : null;
            }
            entry.performClick();
            // The intent the drawer started is launched as a real screen, carrying the extras the
            // entry put on it.
            Activity screen = start(Host.started());
            // menu[m][1] is the expected row count; for example, "4" for the new movies entry.
            RecyclerView rv = rows(list(screen.getWindow().getDecorView()), Integer.parseInt(menu[m][1]));
            // A list screen that finds its list stays open, unlike the ls7 case below.
            assertFalse(screen.isFinishing());
            assertEquals(menu[m][3], text(screen.getWindow().getDecorView(), R.id.title));
            opens(row(rv, 0), detail[m], menu[m][2]);
        }
        // an event list whose id no cached category holds closes
        Intent unknown = new Intent(Host.app(), EventListsActivity.class).putExtra("ElistId_KEY", "ls7");
        // ls7 belongs to no cached event category, so the screen finishes as soon as it starts.
        assertTrue(Host.start(EventListsActivity.class, unknown).isFinishing());
    }

    @Test
    public void newsCategoriesHaveATabEachListingTheirNews() throws Exception {
        startup();
        NewsCategoryListActivity screen = Host.start(NewsCategoryListActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        Host.waitFor(() -> pager.getAdapter() != null);
        // Each of the four news categories gets a tab.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("سینمای ایران", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        int tab = pager.getCurrentItem();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position, which is how the current tab's fragment is found. Its 3 rows are two news and
        // the footer.
        rows(list(screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView()), 3);
        // to a far tab, whose move drops this tab's view, and back: the tab lists its two news once
        pager.setCurrentItem(tab == 0 ? 3 : 0, false);
        // The pause lets the fragment transactions and layout settle.
        Host.pass(500);
        pager.setCurrentItem(tab, false);
        Host.pass(500);
        // The fragment is looked up again because its view is new. Still seeing 3 rows shows the
        // two news were not appended a second time.
        RecyclerView rv = rows(list(screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView()), 3);
        assertEquals("اکران فروشنده در تهران", text(row(rv, 0), R.id.title_tv));
        opens(row(rv, 1), NewsActivity.class, "nw5");
    }

    @Test
    public void eventCategoriesOpenTheirEvents() throws Exception {
        startup();
        // 3 rows in a 2-span grid.
        RecyclerView grid = rows(list(Host.start(EventCatActivity.class).getWindow().getDecorView()), 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("جشن ها", text(row(grid, 1), R.id.title_tv));
        // opens returns the category's intent, and start launches it so the category's events
        // load.
        Activity events = start(opens(row(grid, 0), EventListActivity.class, "ec1"));
        RecyclerView rv = rows(list(events.getWindow().getDecorView()), 3);
        assertEquals("جشنواره فیلم کودک", text(row(rv, 1), R.id.title_tv));
        opens(row(rv, 0), EventActivity.class, "ev1");
    }
}
