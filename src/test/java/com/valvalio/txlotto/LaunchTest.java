/*
 * Launches the app and checks its first state: the pager is visible with a ResultsFragment on page
 * 0, the results title shows, the four main drawer items are visible while the draw time items
 * stay hidden, and the drawer header names the first game.
 */
package com.valvalio.txlotto;

import android.view.Menu;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {
    @Test
    public void launchShowsResultsPageToolbarAndDrawerMenu() throws Exception {
        launch();

        assertEquals(View.VISIBLE, activity.contentPager.getVisibility());
        assertTrue(activity.contentAdapter.getCount() > 0);
        assertTrue(((com.valvalio.liblotto.utils.ScreenSlidePagerAdapter) activity.contentAdapter)
            .getRegisteredFragment(0) instanceof ResultsFragment);
        assertEquals("TX Lotto Results", activity.getSupportActionBar().getTitle());
        Menu drawer = activity.navigationView.getMenu();
        for (int id : new int[] {R.id.quick_picks, R.id.latestResults, R.id.quick_draw_history, R.id.draw_set}) {
            assertTrue(drawer.findItem(id).isVisible());
        }
        assertFalse(drawer.findItem(R.id.mor).isVisible());
        // The header names the game startSite made current, the first of GameInfo's names.
        assertEquals("Powerball", ((android.widget.TextView) activity.navHdrCurGame).getText().toString());
    }
}
