/*
 * Checks the score screen in two tests run under AppRunner: each signs a user in through Host,
 * opens ScoreListActivity and reads its tab strip, pager and text views. The first test earns
 * points through the server before the screen opens. It then polls until the loaded total shows,
 * since the screen fills its numbers in after it starts. The second test selects the help tab and
 * compares its text with the string resource.
 */
package com.valreto.filmbaz;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valreto.filmbaz.ui.activity.ScoreListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The scores screen: a help tab and the user's own scores from the server. */
@RunWith(AppRunner.class)
public class ScoreTest {

    /**
     * Casts the found view to TextView, so an id of any other kind of view fails the test with a
     * ClassCastException.
     */
    private static String text(ScoreListActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void yourScoresTabShowsTheCreditAndPointsTheServerCounts() throws Exception {
        Host.signIn("09128880101");
        // the user likes a film and opens it: 2 points for the like, 1 for the view
        Host.server("GET", "/api/movies/mv1/favorite");
        Host.server("GET", "/api/movies/mv1?packageName=" + AppConfig.getPackageName());
        // Fetched after both actions, so this orderPoint is the value the screen, opened later,
        // should show in rank_t.
        JSONObject user = Host.server("GET", "/api/user/current").getJSONObject("user");

        ScoreListActivity scores = Host.start(ScoreListActivity.class);
        TabLayout tabs = scores.findViewById(R.id.main_tabs);
        assertEquals(Host.app().getString(R.string.view_your_scores), tabs.getTabAt(1).getText());
        // Index 1 is the user's own scores: the screen opens on it without the test selecting that
        // tab.
        assertEquals(1, ((ViewPager) scores.findViewById(R.id.view_pager)).getCurrentItem());
        // 3 is the sum of 2 for the like and 1 for the view.
        Host.waitFor(() -> text(scores, R.id.point_t).equals("3"));
        assertEquals(user.getString("orderPoint"), text(scores, R.id.rank_t));
        assertEquals("2\t امتیاز \t1 بار انجام شده", text(scores, R.id.fav_t1));
        assertEquals("1\t امتیاز \t1 بار انجام شده", text(scores, R.id.seen_t1));
        assertEquals("0\t امتیاز \t0 بار انجام شده", text(scores, R.id.comment_t1));
    }

    @Test
    public void helpTabTellsHowScoresAreEarned() throws Exception {
        Host.signIn("09128880102");
        ScoreListActivity scores = Host.start(ScoreListActivity.class);
        TabLayout tabs = scores.findViewById(R.id.main_tabs);
        assertEquals(Host.app().getString(R.string.view_help_scores), tabs.getTabAt(0).getText());
        tabs.getTabAt(0).select();
        Host.pass(200);
        assertEquals(0, ((ViewPager) scores.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Host.app().getString(R.string.help_scores_text), text(scores, R.id.help_tv));
    }
}
