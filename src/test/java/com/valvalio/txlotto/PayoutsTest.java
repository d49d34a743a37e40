/*
 * Checks the payouts page, pager page 4, opened by the drawer's quick_draw_history item. Most
 * games show HTML built from the site's prize table. Card 5's game first asks for a draw time and
 * shows that draw's table, and card 7's game loads a bundled asset page. A failed download or a
 * missing draw link shows the results error.
 */
package com.valvalio.txlotto;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayoutsTest extends AppTest {
    private static final int PAYOUTS = 4;

    @Test
    public void payoutsShowTheGamesPrizeTableWithItsLinksUnwrapped() throws Exception {
        launch();
        choose(R.id.quick_draw_history);
        String page = webPageData(PAYOUTS);

        // Anchor tags are gone from the page, but the stylesheet link stays and resolves against
        // the asset base URL.
        assertTrue(page, page.contains("<link href=\"payout.css\""));
        assertTrue(page, page.contains("<table class=\"large-only\">"));
        assertTrue(page, page.contains("5 of 5 + Bonus</td><td>1 in 292,201,338.00"));
        assertTrue(page, page.contains("<th>Match</th>"));
        assertFalse(page, page.contains("<a "));
    }

    @Test
    public void allOrNothingAsksTheDrawTimeAndShowsThatDrawsTable() throws Exception {
        launch();
        // Takes the twelve numbers after the card's evening label and joins them with single
        // spaces, the form the caption uses.
        String evening = rows(0).get(5).replaceAll(".*Evening: Mon, Dec 14 \\| ((\\d+ \\| ){11}\\d+) .*", "$1")
            .replace(" | ", " ");
        tap(list(0), 5);
        choose(R.id.quick_draw_history);
        assertEquals(0, activity.contentPager.getCurrentItem());
        choose(R.id.eve);
        String page = webPageData(PAYOUTS);

        assertTrue(page, page.contains("<caption>Evening Monday, December 14, 2026: " + evening + "</caption>"));
        assertTrue(page, page.contains("12 of 12</td><td>1 in 2,704,156.00"));
    }

    @Test
    public void allOrNothingPayoutsAfterADrawTimeFrequencyChoiceStillShowPayouts() throws Exception {
        launch();
        tap(list(0), 5);
        // A draw time chosen for the frequency chart must not carry over: after going back and
        // reopening the game, payouts asks for the time again and shows the night table.
        choose(R.id.draw_set);
        choose(R.id.draw_set_1);
        choose(R.id.mor);
        waitUntil(() -> activity.contentPager.getCurrentItem() == 5);
        activity.onBackPressed();
        settle();
        tap(list(0), 5);

        choose(R.id.quick_draw_history);
        choose(R.id.ngt);

        assertTrue(webPageData(PAYOUTS).contains("<caption>Night "));
    }

    @Test
    public void pickGamesShowTheirBundledOddsPage() throws Exception {
        launch();
        tap(list(0), 7);
        choose(R.id.quick_draw_history);
        waitUntil(() -> activity.contentPager.getCurrentItem() == PAYOUTS);

        assertEquals("file:///android_asset/Daily 4.html", webView(PAYOUTS).getLastLoadedUrl());
        // Reads the whole asset with the \A delimiter to confirm that the page the WebView was
        // pointed at exists and holds that game's odds.
        try (InputStream asset = activity.getAssets().open("Daily 4.html")) {
            assertTrue(new Scanner(asset).useDelimiter("\\A").next().contains("<h2>Daily 4 Odds</h2>"));
        }
    }

    @Test
    public void failedDownloadShowsThePayoutsError() throws Exception {
        launch();
        LotterySite.stop();
        choose(R.id.quick_draw_history);
        waitUntil(() -> activity.getString(R.string.game_resultsError).equals(snackbar()));

        assertErrorShown(R.string.resultsLoadError);
    }

    @Test
    public void allOrNothingShowsThePayoutsErrorWhenItsIndexLacksTheDraw() throws Exception {
        // With two draw links on the site's index instead of four, the night draw has no link, so
        // its table cannot load.
        LotterySite.drawLinks = 2;
        launch();
        tap(list(0), 5);
        choose(R.id.quick_draw_history);
        choose(R.id.ngt);
        waitUntil(() -> activity.getString(R.string.game_resultsError).equals(snackbar()));

        assertErrorShown(R.string.resultsLoadError);
    }
}
