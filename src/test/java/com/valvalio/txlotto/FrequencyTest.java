/*
 * Checks the frequency chart on pager page 5. The drawer's draw_set item offers a draw count, and
 * some games then ask a further choice, regular or bonus balls or a draw time, before the chart
 * loads as HTML. chart opens a game from its card and walks the drawer items; total parses the
 * chart rows with COUNT.
 */
package com.valvalio.txlotto;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FrequencyTest extends AppTest {
    /**
     * Captures the number and its count from a row's first two cells; webPageData has already
     * removed the line breaks between them.
     */
    private static final Pattern COUNT = Pattern.compile("<tr><td>(\\d+)</td><td>(\\d+)</td>");

    private static final int FREQUENCY = 5;

    /** Chooses the game at the card position, then the drawer items in turn, and returns the chart shown. */
    private String chart(int card, int... items) throws Exception {
        launch();
        tap(list(0), card);
        choose(R.id.draw_set);
        for (int item : items) choose(item);
        return webPageData(FREQUENCY);
    }

    /** How many numbers the chart counts in all, checking they run from low to high. */
    private static int total(String chart, int low, int high) {
        Matcher row = COUNT.matcher(chart);
        int total = 0;
        // Each row must be the next number in turn, and the later assertFalse forbids rows past
        // high, so the range is proved too; 1 to 69 needs exactly 69 rows.
        for (int n = low; n <= high; n++) {
            assertTrue(chart, row.find());
            assertEquals(n, Integer.parseInt(row.group(1)));
            total += Integer.parseInt(row.group(2));
        }
        assertFalse(row.find());
        return total;
    }

    @Test
    public void bonusBallGameAsksRegularOrBonusAndShowsTheChart() throws Exception {
        launch();
        tap(list(0), 0);
        choose(R.id.draw_set);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.draw_set_0).isVisible());
        choose(R.id.draw_set_0);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.reg_ball).isVisible());
        assertEquals(0, activity.contentPager.getCurrentItem());
        choose(R.id.reg_ball);
        String chart = webPageData(FREQUENCY);

        assertTrue(chart, chart.contains("<h2>Powerball numbers, last 20 draws</h2>"));
        // Twenty draws of five regular numbers give 100 counted numbers, with the bonus left out.
        assertEquals(20 * 5, total(chart, 1, 69));
        assertFalse(chart, chart.contains("/imgs/") || chart.contains("ff0000") || chart.contains("Frequency Chart"));
        assertTrue(chart, chart.contains("<font color=\"#2979ff\">"));
    }

    @Test
    public void bonusBallsCountTheBonus() throws Exception {
        String chart = chart(1, R.id.draw_set_2, R.id.bon_ball);

        assertTrue(chart, chart.contains("<h2>Mega Millions bonus balls, last 100 draws</h2>"));
        // Only the bonus is counted, one per draw, so 100 draws give 100.
        assertEquals(100, total(chart, 1, 24));
    }

    @Test
    public void fourADayGamesAskTheDrawTime() throws Exception {
        String chart = chart(6, R.id.draw_set_1, R.id.day);

        assertTrue(chart, chart.contains("<h2>Pick 3 Day numbers, last 50 draws</h2>"));
        // Fifty draws of three digits give 150 numbers spread over 0 to 9.
        assertEquals(50 * 3, total(chart, 0, 9));
    }

    @Test
    public void otherGamesGoStraightToTheChart() throws Exception {
        String chart = chart(2, R.id.draw_set_1);

        assertTrue(chart, chart.contains("<h2>Lotto Texas numbers, last 50 draws</h2>"));
        assertEquals(50 * 6, total(chart, 1, 54));
    }

    @Test
    public void failedDownloadShowsTheNoDataError() throws Exception {
        launch();
        // The site stops after launch, so the first page has loaded and only the chart download
        // fails.
        LotterySite.stop();
        tap(list(0), 4);
        choose(R.id.draw_set);
        choose(R.id.draw_set_0);
        waitUntil(() -> activity.getString(R.string.snack_nodata).equals(snackbar()));

        assertEquals(FREQUENCY, activity.contentPager.getCurrentItem());
        assertErrorShown(R.string.nodata);
    }
}
