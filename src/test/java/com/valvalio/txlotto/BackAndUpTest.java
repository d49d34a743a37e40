/*
 * Checks how leaving a page returns to the results page: back from history, the toolbar's up arrow
 * from quick picks, and back on the results page itself, which finishes the activity.
 * assertResultsPage is the shared check for page 0, an unlocked drawer and the results title.
 */
package com.valvalio.txlotto;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BackAndUpTest extends AppTest {
    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.app_bar)).getTitle();
    }

    private void assertResultsPage() {
        assertEquals(0, activity.contentPager.getCurrentItem());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(android.view.Gravity.START));
        assertEquals("TX Lotto Results", title());
    }

    @Test
    public void backReturnsToTheResultsPageAndTheTitleFollowsThePage() throws Exception {
        launch();
        choose(R.id.latestResults);
        // While history shows, the drawer is locked closed and the title follows the page; going
        // back must undo both.
        waitUntil(() -> activity.contentPager.getCurrentItem() == 2);
        assertEquals("History", title());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(android.view.Gravity.START));

        activity.onBackPressed();
        settle();
        assertResultsPage();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void upArrowReturnsToTheResultsPage() throws Exception {
        launch();
        choose(R.id.quick_picks);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // OK is pressed without touching the picker, which leaves one row on page 1.
        assertEquals(1, rows(1).size());
        assertEquals("Quick Picks", title());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_bar);
        // Finds the up arrow as an ImageButton among the toolbar's children and clicks every one
        // it finds.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick();
        }
        settle();
        assertResultsPage();
    }

    @Test
    public void backOnTheResultsPageLeaves() throws Exception {
        launch();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
