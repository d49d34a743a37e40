/*
 * Checks the history list on pager page 2, opened by the drawer's latestResults item after a card
 * on page 0 is tapped. history does that and waits for rows; the tests cover row text, loading
 * more on scroll, the draw time choice for several-a-day games, a failed download and the custom
 * range.
 */
package com.valvalio.txlotto;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HistoryTest extends AppTest {
    private List<String> history(int card, int... items) throws Exception {
        launch();
        tap(list(0), card);
        for (int item : items) choose(item);
        waitUntil(() -> activity.contentPager.getCurrentItem() == 2 && list(2).getAdapter().getItemCount() > 0);
        return rows(2);
    }

    @Test
    public void historyListsTheNewestDrawsFirstWithBonusAndMultiplier() throws Exception {
        List<String> rows = history(0, R.id.latestResults);

        assertEquals(9, rows.size());
        assertEquals("History", activity.getSupportActionBar().getTitle());
        // A row is game, multiplier and date, then the numbers, six here counting the bonus, then
        // two empty texts.
        assertTrue(rows.get(0), rows.get(0).matches("Powerball \\| Power Play X\\d+ \\| 12/14/2026 \\| (\\d+ \\| ){6} \\| "));
        assertTrue(rows.get(1), rows.get(1).startsWith("Powerball | Power Play X"));
        assertTrue(rows.get(1), rows.get(1).contains(" | 12/12/2026 | "));
        assertEquals(activity.getColor(R.color.pb), bonusColor(list(2).getChildAt(0)));
    }

    @Test
    public void gamesWithoutABonusShowEveryNumber() throws Exception {
        List<String> rows = history(2, R.id.latestResults);

        // Same layout as the bonus row, but the multiplier text is empty.
        assertTrue(rows.get(0), rows.get(0).matches("Lotto Texas \\|  \\| 12/14/2026 \\| (\\d+ \\| ){5}\\d+ \\|  \\| "));
    }

    @Test
    public void fourADayGamesAskTheDrawTimeAndReadThatDrawsFile() throws Exception {
        launch();
        String card = rows(0).get(6);
        // Captures the four number texts after the card's evening label, each with its trailing
        // separator, to compare with the first history row.
        String latestEvening = card.replaceAll(".*Evening: Mon, Dec 14 \\| ((\\d+ \\| ){4}).*", "$1");
        tap(list(0), 6);
        choose(R.id.latestResults);
        for (int time : new int[] {R.id.mor, R.id.day, R.id.eve, R.id.ngt}) {
            assertTrue(activity.navigationView.getMenu().findItem(time).isVisible());
        }
        // Choosing history here only reveals the four draw time items; the pager stays on page 0
        // until one is chosen.
        assertEquals(0, activity.contentPager.getCurrentItem());

        choose(R.id.eve);
        waitUntil(() -> activity.contentPager.getCurrentItem() == 2 && list(2).getAdapter().getItemCount() > 0);

        assertEquals("Pick 3 |  | 12/14/2026 | " + latestEvening + " | ", rows(2).get(0));
    }

    @Test
    public void scrollingToTheBottomAddsTheNextNineDraws() throws Exception {
        history(0, R.id.latestResults);
        RecyclerView list = list(2);
        // Scrolls far past the end so the last row shows, which is what brings in the next draws.
        list.scrollBy(0, 100000);
        settle();

        List<String> rows = rows(2);
        // The first 9 rows plus 9 more make 18; index 9 is the first added draw.
        assertEquals(18, rows.size());
        assertTrue(rows.get(9), rows.get(9).contains(" | 11/23/2026 | "));
    }

    @Test
    public void failedDownloadShowsTheNoDataError() throws Exception {
        launch();
        LotterySite.stop();
        choose(R.id.latestResults);
        waitUntil(() -> activity.getString(R.string.snack_nodata).equals(snackbar()));

        assertErrorShown(R.string.nodata);
    }

    @Test
    public void aCustomRangeAfterAWeekAsksForTheEndDate() throws Exception {
        history(0, R.id.latestResults);
        com.valvalio.liblotto.app.HistoryFragment fragment = (com.valvalio.liblotto.app.HistoryFragment)
            ((ScreenSlidePagerAdapter) activity.contentAdapter).getRegisteredFragment(2);
        for (int range : new int[] {R.string.wk, R.string.rg}) {
            // setDates is private, so it is called by reflection, first with the week range and
            // then the custom range.
            ReflectionHelpers.callInstanceMethod(com.valvalio.liblotto.app.HistoryFragment.class, fragment, "setDates",
                ClassParameter.from(int.class, range), ClassParameter.from(boolean.class, false));
        }
        // The month is counted from zero, as DatePicker does; once the custom range has a start
        // date, the fragment asks for the end date.
        fragment.onDateSet(null, 2026, 0, 5);
        settle();

        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        assertEquals("Choose end date", picker.getArguments().getString("title"));
    }
}
