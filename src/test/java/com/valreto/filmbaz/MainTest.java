/*
 * Checks the home screen against cache data seeded before each test, as the splash would seed it:
 * three home lists fetched from the test server and parsed with ParserHelper, plus the menu tabs.
 * The header, the three tabs and the drawer are driven by clicks, each followed by idling the main
 * looper. Every started intent is checked for its screen class and, where given, its id extra.
 * Only the offline "more" list is actually started, to check what it shows from the cache.
 */
package com.valreto.filmbaz;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valreto.filmbaz.platform.util.ParserHelper;
import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.ArtistActivity;
import com.valreto.filmbaz.ui.activity.ArtistListActivity;
import com.valreto.filmbaz.ui.activity.ArtistListsActivity;
import com.valreto.filmbaz.ui.activity.BookMarkActivity;
import com.valreto.filmbaz.ui.activity.CTypePageListsActivity;
import com.valreto.filmbaz.ui.activity.EventActivity;
import com.valreto.filmbaz.ui.activity.EventCatActivity;
import com.valreto.filmbaz.ui.activity.EventListsActivity;
import com.valreto.filmbaz.ui.activity.MainActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.MovieListActivity;
import com.valreto.filmbaz.ui.activity.MovieListsActivity;
import com.valreto.filmbaz.ui.activity.NewsActivity;
import com.valreto.filmbaz.ui.activity.NewsCategoryListActivity;
import com.valreto.filmbaz.ui.activity.NewsListsActivity;
import com.valreto.filmbaz.ui.activity.ProfileActivity;
import com.valreto.filmbaz.ui.activity.ScoreListActivity;
import com.valreto.filmbaz.ui.activity.VerticalListActivity;
import com.valreto.filmbaz.ui.holder.RecyclerListHolder;
import com.valreto.filmbaz.ui.model.HomeList;
import com.valreto.filmbaz.ui.model.ShortList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its header, its tabs of home lists and its drawer menu. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MainTest {

    /** A paid user signed in, and DataCache filled as the splash fills it (home lists in call order). */
    static void loadStartData() throws Exception {
        // setUp runs this before every test, so each test starts signed in as a paid user with the
        // cache filled.
        Host.markPaid("09125550001");
        Host.signIn("09125550001");
        DataCache cache = DataCache.getInstance(Host.app());
        // The order of the addHomeList calls is the order of the tabs, which the tabs test checks
        // by title.
        cache.addHomeList(new HomeList("تازه ها", lists(R.string.getHome_rl)));
        cache.addHomeList(new HomeList("پر فروش ها", lists(R.string.getHomeBest_rl)));
        cache.addHomeList(new HomeList("محبوب ها", lists(R.string.getHomeFave_rl)));
        cache.setMenuTabs(lists(R.string.getMenu_tab));
    }

    private static List<ShortList> lists(int url) throws Exception {
        // The lists come straight from the test server, so the cache holds exactly what the server
        // serves. Host.path maps a string resource to the request path.
        return ParserHelper.getSHomes(Host.server("GET", Host.path(url)));
    }

    static View row(RecyclerView list, int position) {
        // Nothing is scrolled or awaited here, so callers must only ask for rows that are already
        // laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStarted(Class<?> screen, String extra, String value) {
        Intent next = Host.started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null extra means only the screen is checked, as for the drawer's fixed entries.
        if (extra != null)
            assertEquals(value, next.getStringExtra(extra));
    }

    @Before
    public void setUp() throws Exception {
        loadStartData();
    }

    @Test
    public void headerShowsFeaturedTitleOpensItAndBookmarksIt() throws Exception {
        MainActivity main = Host.start(MainActivity.class);
        // the first item of the first list of the first home list: "فروشنده" (mv3), a movie
        assertEquals("فروشنده", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
        // The header image arrives asynchronously, so the test waits for a drawable rather than
        // checking at once.
        Host.waitFor(() -> ((ImageView) main.findViewById(R.id.image_iv)).getDrawable() != null);

        click(main.findViewById(R.id.book));
        // The first click adds mv3 to the bookmarks, and the booked icon shows.
        assertTrue(DataCache.getInstance(main).getBookManager().isExist("mv3", 4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.booked_iv).getVisibility());
        // A second click toggles it back: the bookmark is removed and the unbooked icon shows.
        click(main.findViewById(R.id.book));
        assertFalse(DataCache.getInstance(main).getBookManager().isExist("mv3", 4));
        assertEquals(View.VISIBLE, main.findViewById(R.id.book_iv).getVisibility());

        click(main.findViewById(R.id.frame_image));
        assertStarted(MovieActivity.class, "key", "mv3");
    }

    @Test
    public void tabsShowHomeListsWhoseRowsOpenItemsByTypeAndMore() throws Exception {
        MainActivity main = Host.start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        ViewPager pager = main.findViewById(R.id.view_pager);
        String[] titles = {"تازه ها", "پر فروش ها", "محبوب ها"};
        // per tab, the rows' titles and the screen their items open (lists ls1-ls3, ls4-ls5, ls6-ls7)
        Object[][][] rows = {
                {{"فیلم های تازه", MovieActivity.class, "mv3"}, {"بازیگران", ArtistActivity.class, "ar2"}, {"خبرهای تازه", NewsActivity.class, "nw4"}},
                {{"پر فروش ترین فیلم ها", MovieActivity.class, "mv2"}, {"کارگردانان", ArtistActivity.class, "ar1"}},
                {{"فیلم های محبوب", MovieActivity.class, "mv4"}, {"رویدادها", EventActivity.class, "ev1"}}};
        assertEquals(3, tabs.getTabCount());
        // The pager starts on the last tab, index 2, so the loop below moves away from it and
        // back.
        assertEquals(2, pager.getCurrentItem());
        for (int t = 0; t < 3; t++) {
            assertEquals(titles[t], tabs.getTabAt(t).getText().toString());
            tabs.getTabAt(t).select();
            Host.pass(100);
            // FragmentPagerAdapter's tag for the fragment at position t.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + t);
            RecyclerView list = page.getView().findViewById(R.id.recyclerview_rv);
            // The list has one row more than the home lists checked; for example, 4 for the first
            // tab's three lists.
            assertEquals(rows[t].length + 1, list.getAdapter().getItemCount());
            for (int r = 0; r < rows[t].length; r++) {
                RecyclerListHolder holder = (RecyclerListHolder) list.findViewHolderForAdapterPosition(r);
                assertEquals(rows[t][r][0], holder.title.getText().toString());
                // The first item of each row's own horizontal list opens a screen by the item's
                // type.
                click(row(holder.listRV, 0));
                assertStarted((Class<?>) rows[t][r][1], "key", (String) rows[t][r][2]);
            }
        }

        // "more" on a row of the last tab opens its whole list from the cache
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
        RecyclerView list = page.getView().findViewById(R.id.recyclerview_rv);
        // In the last tab, position 1 is the events row, whose "more" button is clicked.
        click(((RecyclerListHolder) list.findViewHolderForAdapterPosition(1)).more);
        Intent more = Host.started();
        // GET_OFFLINE marks a list served from the cache, not fetched again.
        assertEquals("GET_OFFLINE", more.getStringExtra("type"));
        VerticalListActivity events = Host.start(VerticalListActivity.class, more);
        assertFalse(events.isFinishing());
        assertEquals("رویدادها", ((TextView) events.findViewById(R.id.title)).getText().toString());
        RecyclerView eventList = events.findViewById(R.id.recyclerview_rv);
        // The whole events list shows 5 rows, more than the home row previews.
        assertEquals(5, eventList.getAdapter().getItemCount());
        click(row(eventList, 3));
        assertStarted(EventActivity.class, "key", "ev4");
    }

    @Test
    public void drawerOpensClosesAndItsEntriesOpenTheirScreens() throws Exception {
        // The first start is discarded; checks run on the second screen, so the drawer is built
        // twice.
        Host.start(MainActivity.class);
        // a second drawer, as on coming back to the main screen: the fixed entry is there once
        MainActivity main = Host.start(MainActivity.class);
        View drawer = main.findViewById(R.id.drawer_frame);
        View hamburger = main.findViewById(R.id.content_hamburger);
        // The drawer starts hidden.
        assertEquals(View.GONE, drawer.getVisibility());
        click(hamburger);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(main.findViewById(R.id.guillotine_hamburger));
        assertEquals(View.GONE, drawer.getVisibility());
        click(hamburger);
        // Back while the drawer is open closes the drawer instead of finishing the screen.
        main.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(main.isFinishing());

        Object[][] fixed = {{R.id.frame_movies, MovieListActivity.class}, {R.id.frame_artists, ArtistListActivity.class},
                {R.id.frame_newses, NewsCategoryListActivity.class}, {R.id.frame_events, EventCatActivity.class},
                {R.id.frame_profile, ProfileActivity.class}, {R.id.frame_rankings, ScoreListActivity.class},
                {R.id.frame_books, BookMarkActivity.class}};
        // Each fixed entry starts its screen and leaves the drawer closed.
        for (Object[] entry : fixed) {
            click(hamburger);
            click(main.findViewById((Integer) entry[0]));
            assertStarted((Class<?>) entry[1], null, null);
            assertEquals(View.GONE, drawer.getVisibility());
        }
        click(hamburger);
        click(main.findViewById(R.id.frame_home));
        // The home entry keeps the user on this screen, so nothing is started.
        assertNull(Host.started());

        Object[][] menu = {{"صفحه جوایز", CTypePageListsActivity.class, "cPageType", "7"},
                {"فیلم های تازه", MovieListsActivity.class, "MlistId_KEY", "ls1"},
                {"بازیگران", ArtistListsActivity.class, "AlistId_KEY", "ls2"},
                {"جشنواره ها", EventListsActivity.class, "ElistId_KEY", "ec1"},
                {"خبرهای تازه", NewsListsActivity.class, "NlistId_KEY", "ls3"}};
        RecyclerView lists = main.findViewById(R.id.lists);
        // 5 entries against 4 cached tabs: the awards entry is the one not taken from the cache.
        // Starting twice above checks it is not added twice.
        assertEquals(menu.length, lists.getAdapter().getItemCount());
        assertEquals(4, DataCache.getInstance(main).getMenuTabs().size());
        for (int i = 0; i < menu.length; i++) {
            click(hamburger);
            // The pause lets the drawer open and its list lay out, so row() finds a holder.
            Host.pass(50);
            // Each menu row's view is itself the TextView.
            assertEquals(menu[i][0], ((TextView) row(lists, i)).getText().toString());
            click(row(lists, i));
            assertStarted((Class<?>) menu[i][1], (String) menu[i][2], (String) menu[i][3]);
        }
    }
}
