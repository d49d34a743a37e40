/*
 * Checks the results page against the pages LotterySite serves. Each test launches the activity,
 * reads page 0's cards as text rows, and matches them with patterns built from Game's fixed draws
 * and jackpots. Failure paths stop LotterySite or set its maintenance flag. They then poll with
 * waitUntil for the old-data snackbar, an error view or a full list, rather than asserting at
 * once.
 */
package com.valvalio.txlotto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvalio.liblotto.utils.GameInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultsTest extends AppTest {
    /**
     * The card titles in the order the list must show them; the array length is also the expected
     * card count.
     */
    private static final String[] GAMES = {"Powerball", "Mega Millions", "Lotto Texas", "Texas Two Step",
        "Cash Five", "All or Nothing", "Pick 3", "Daily 4"};

    @Test
    public void latestResultsShowACardPerGameInGameInfoOrder() throws Exception {
        launch();
        RecyclerView list = list(0);
        List<String> cards = rows(0);

        assertEquals(GAMES.length, cards.size());
        for (int i = 0; i < GAMES.length; i++) {
            assertTrue(cards.get(i), cards.get(i).startsWith(GAMES[i] + " | "));
        }
        // Powerball's row holds the multiplier and the newest draw on Game.LAST_DAY. Its five
        // numbers plus the bonus make six fields, followed by the day from Game.nextDrawDay and
        // Game's fixed jackpot text.
        assertTrue(cards.get(0), cards.get(0).matches("Powerball \\| Power Play X\\d+ \\| Mon, Dec 14 \\| (\\d+ \\| ){6}"
            + "Next: Wednesday, December 16 \\| \\$267 Million"));
        // Mega Millions is drawn on Tuesdays and Fridays, so its newest draw is the Friday before
        // Game.LAST_DAY, not the Monday itself.
        assertTrue(cards.get(1), cards.get(1).matches("Mega Millions \\| Megaplier X\\d+ \\| Fri, Dec 11 \\| .*"));
        assertEquals(activity.getColor(R.color.pb), bonusColor(list.getChildAt(0)));
        assertEquals(activity.getColor(R.color.mb), bonusColor(list.getChildAt(1)));
        // Lotto Texas has no multiplier, so that field is empty and leaves two spaces between
        // separators; its six numbers have no bonus after them.
        assertTrue(cards.get(2), cards.get(2).matches("Lotto Texas \\|  \\| Mon, Dec 14 \\| (\\d+ \\| ){6}Next: .*"));
    }

    @Test
    public void fourADayGamesShowMorningDayEveningAndNightRows() throws Exception {
        launch();
        String pick3 = rows(0).get(6);

        // Each of the four draw times gives a block of three digits followed by their sum, which
        // Game stores as the bonus of digit games; the next draw is the day after Game.LAST_DAY.
        assertTrue(pick3, pick3.matches("Pick 3 \\|  \\| Morning: Mon, Dec 14 \\| (\\d \\| ){3}\\d+ \\| Next: Tuesday, December 15 \\| "
            + " \\| Day: Mon, Dec 14 \\| (\\d \\| ){3}\\d+ \\| Next: .* \\| Evening: Mon, Dec 14 \\| (\\d \\| ){3}\\d+ \\| Next: .*"
            + " \\| Night: Mon, Dec 14 \\| (\\d \\| ){3}\\d+ \\| Next: Tuesday, December 15"));
    }

    @Test
    public void failedFeedShowsTheCachedCopyWithTheOldDataNote() throws Exception {
        launch();
        // Stopped only after the first load succeeded, so the refresh that now fails has an
        // earlier copy to fall back on.
        LotterySite.stop();
        toolbarAction(R.id.action_refresh);
        waitUntil(() -> activity.getString(R.string.olddata).equals(snackbar()));

        assertEquals(GAMES.length, list(0).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.contentPager.getVisibility());
    }

    @Test
    public void feedWithTwoGamesOrFewerShowsTheCachedCopy() throws Exception {
        launch();
        // With the flag set the results page lists no games, which falls under the two-or-fewer
        // case this test names.
        LotterySite.maintenance = true;
        toolbarAction(R.id.action_refresh);
        waitUntil(() -> activity.getString(R.string.olddata).equals(snackbar()));

        assertEquals(GAMES.length, list(0).getAdapter().getItemCount());
        assertFalse(GameInfo.getGames().get("Powerball").getGameSets().isEmpty());
    }

    @Test
    public void failedFeedWithNoCacheShowsTheMaintenanceError() throws Exception {
        // Stopped before the first launch, so nothing has been fetched and the app can only show
        // an error.
        LotterySite.stop();
        launch();

        assertErrorShown(R.string.err_maintenance);
    }

    @Test
    public void aRefreshAfterTheMaintenanceErrorShowsTheResults() throws Exception {
        LotterySite.stop();
        launch();
        // A new server starts on a new port, and the proxy properties are set to it again.
        LotterySite.start();
        activity.findViewById(R.id.err_empty).performClick();
        settle();
        toolbarAction(R.id.action_refresh);
        waitUntil(() -> list(0).getAdapter().getItemCount() == GAMES.length);

        assertEquals(View.VISIBLE, activity.contentPager.getVisibility());
    }

    @Test
    public void offlineStartShowsTheConnectionErrorAndTappingItRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the active network to restore later, then clears it so the app finds no
        // connection.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertErrorShown(R.string.err_conn);
        assertNull(activity.contentPager.getAdapter());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.err_empty).performClick();
        waitUntil(() -> activity.contentPager.getAdapter() != null && list(0).getAdapter().getItemCount() == GAMES.length);

        assertEquals(View.VISIBLE, activity.contentPager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.err_empty).getVisibility());
    }

    @Test
    public void swipeToRefreshReloadsTheList() throws Exception {
        launch();
        LotterySite.stop();
        // What the layout calls at the end of a pull; its end-of-pull animation does not finish here.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(0).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitUntil(() -> activity.getString(R.string.olddata).equals(snackbar()));

        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void refreshIsHiddenOnWebPages() throws Exception {
        launch();
        assertTrue(toolbarMenu().findItem(R.id.action_refresh).isVisible());

        choose(R.id.quick_draw_history);
        waitUntil(() -> activity.contentPager.getCurrentItem() == 4);
        // The menu is rebuilt only on request, so invalidate and settle before reading the item's
        // visibility.
        activity.invalidateOptionsMenu();
        settle();

        assertFalse(toolbarMenu().findItem(R.id.action_refresh).isVisible());
    }

    @Test
    public void tappingACardChoosesItsGameAndOpensTheDrawer() throws Exception {
        launch();
        RecyclerView list = list(0);
        tap(list, 2);

        assertEquals("Lotto Texas", GameInfo.getCurrentGame());
        assertEquals("Lotto Texas", activity.navHdrCurGame.getText().toString());
        waitUntil(() -> activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Lotto Texas has one draw a day and no bonus, so these items must stay hidden.
        for (int group : new int[] {R.id.mor, R.id.draw_set_0, R.id.reg_ball}) {
            assertFalse(activity.navigationView.getMenu().findItem(group).isVisible());
        }
    }

    @Test
    public void choosingABonusBallGameRetitlesTheBonusBallItem() throws Exception {
        launch();
        // Pairs of card index and the title the bonus item must take. Texas Two Step at index 3
        // calls it Bonus Ball, and ending on Powerball checks that the title changes back.
        String[][] titles = {{"0", "Powerball"}, {"1", "Mega Ball"}, {"3", "Bonus Ball"}, {"0", "Powerball"}};
        for (String[] title : titles) {
            tap(list(0), Integer.parseInt(title[0]));
            assertEquals(title[1], activity.navigationView.getMenu().findItem(R.id.bon_ball).getTitle().toString());
        }
    }

    private android.view.Menu toolbarMenu() {
        return ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.app_bar)).getMenu();
    }
}
