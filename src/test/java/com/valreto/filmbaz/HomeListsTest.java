/*
 * Tests the page-lists screen and its whole-list screens, the detail screen, and the back and
 * search buttons on the sub-toolbars. Each test starts from the data MainTest.loadStartData loads
 * and uses MainTest's click, row and assertStarted helpers. The @Config qualifier runs every test
 * on a 360 by 1400 dp screen.
 */
package com.valreto.filmbaz;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valreto.filmbaz.ui.DataCache;
import com.valreto.filmbaz.ui.activity.CTypePageListsActivity;
import com.valreto.filmbaz.ui.activity.DetailActivity;
import com.valreto.filmbaz.ui.activity.MovieActivity;
import com.valreto.filmbaz.ui.activity.ScoreListActivity;
import com.valreto.filmbaz.ui.activity.SearchActivity;
import com.valreto.filmbaz.ui.activity.VerticalListActivity;
import com.valreto.filmbaz.ui.adapter.CTypePageListsAdapter;
import com.valreto.filmbaz.ui.holder.RecyclerListHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.valreto.filmbaz.MainTest.assertStarted;
import static com.valreto.filmbaz.MainTest.click;
import static com.valreto.filmbaz.MainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list screens the home screen leads to, the detail screen, and the sub-toolbars' buttons. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomeListsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the same loaded data.
        MainTest.loadStartData();
    }

    /** The intent the drawer's fixed entry sends (CTypePageListsActivity.initiateActivity). */
    private static Intent pageLists(String type) {
        // The page type travels as a string under "cPageType".
        return new Intent(Host.app(), CTypePageListsActivity.class).putExtra("cPageType", type);
    }

    @Test
    public void pageListsLoadThenOpenAWholeListFromTheServer() throws Exception {
        // Calling only create() lets the test see the list before the server has answered.
        ActivityController<CTypePageListsActivity> page = Robolectric.buildActivity(CTypePageListsActivity.class, pageLists("7")).create();
        RecyclerView list = page.get().findViewById(R.id.recyclerview_rv);
        // before the answer: one row, in the loading state
        assertEquals(1, list.getAdapter().getItemCount());
        // While it waits for the answer, the adapter holds one START row.
        assertEquals(CTypePageListsAdapter.START, list.getAdapter().getItemViewType(0));
        // Runs the remaining lifecycle steps, which lets the request's answer arrive and be shown.
        page.start().postCreate(null).resume().visible();
        // Waits for three adapter items and for row 1 to be bound, so both list titles can be
        // read.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerListHolder oscar = (RecyclerListHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("برندگان اسکار", oscar.title.getText().toString());
        assertEquals("برندگان سیمرغ", ((RecyclerListHolder) list.findViewHolderForAdapterPosition(1)).title.getText().toString());

        // The first list's "more" button.
        click(oscar.more);
        Intent more = Host.started();
        // A list opened from this screen loads its items online.
        assertEquals("GET_ONLINE", more.getStringExtra("type"));
        VerticalListActivity whole = Host.start(VerticalListActivity.class, more);
        RecyclerView items = whole.findViewById(R.id.recyclerview_rv);
        // The whole list is ready once its adapter is set and row 1 is bound.
        Host.waitFor(() -> items.getAdapter() != null && items.findViewHolderForAdapterPosition(1) != null);
        assertEquals("برندگان اسکار", ((TextView) whole.findViewById(R.id.title)).getText().toString());
        assertEquals(3, items.getAdapter().getItemCount());
        // Row 1 of the whole list opens the movie mv3.
        click(row(items, 1));
        assertStarted(MovieActivity.class, "key", "mv3");

        // a page type without lists: nothing found, and the screen closes
        CTypePageListsActivity empty = Host.start(CTypePageListsActivity.class, pageLists("8"));
        // Page type "8" has no lists, so the test waits for the screen to finish itself.
        Host.waitFor(empty::isFinishing);
    }

    @Test
    public void detailShowsTheItemItsCallerCachedAndBookmarksIt() throws Exception {
        Intent key = new Intent(Host.app(), MovieActivity.class).putExtra("key", "mv1");
        MovieActivity movie = Host.start(MovieActivity.class, key);
        // Waits until the progress frame is no longer visible, whether it ends up gone or
        // invisible.
        Host.waitFor(() -> movie.findViewById(R.id.progress_frame).getVisibility() != android.view.View.VISIBLE);
        click(movie.findViewById(R.id.more_detail_iv));
        // The detail screen is started from the intent the movie screen recorded, so it shows the
        // item the movie screen cached for it.
        DetailActivity detail = Host.start(DetailActivity.class, Host.started());
        assertEquals("درباره الی", ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.desc_tv)).getText().toString().startsWith("سفر چند خانواده"));
        Host.waitFor(() -> ((ImageView) detail.findViewById(R.id.image_iv)).getDrawable() != null);
        click(detail.findViewById(R.id.book));
        // After the click, the book manager reports mv1 as stored under 4.
        assertTrue(DataCache.getInstance(detail).getBookManager().isExist("mv1", 4));
    }

    @Test
    public void subToolbarsSearchAndGoBack() throws Exception {
        // Builds the same extras a list's "more" button sends, but for an offline list.
        Intent more = new Intent(Host.app(), VerticalListActivity.class)
                .putExtra("type", "GET_OFFLINE").putExtra("title", "بازیگران").putExtra("key", "ls2");
        VerticalListActivity list = Host.start(VerticalListActivity.class, more);
        click(list.findViewById(R.id.search));
        assertStarted(SearchActivity.class, null, null);
        // Opening search leaves the list open.
        assertFalse(list.isFinishing());
        click(list.findViewById(R.id.back));
        assertTrue(list.isFinishing());

        Activity scores = Host.start(ScoreListActivity.class);
        click(scores.findViewById(R.id.back));
        // The score list's back button finishes it as well.
        assertTrue(scores.isFinishing());
    }
}
