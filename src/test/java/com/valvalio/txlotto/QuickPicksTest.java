/*
 * Checks quick picks on pager page 1: the drawer item opens a dialog with a 1 to 25 number picker,
 * OK fills the list with that many picks, Cancel returns to page 0, and refresh makes new ones.
 * numbers pulls the numeric texts out of a row so their count, ranges, order and repeats can be
 * checked.
 */
package com.valvalio.txlotto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.GravityCompat;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class QuickPicksTest extends AppTest {
    /** Opens Quick Picks for the game at that card position, and returns the Number of Games dialog. */
    private AlertDialog openQuickPicks(int card) throws Exception {
        launch();
        tap(list(0), card);
        choose(R.id.quick_picks);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, activity.contentPager.getCurrentItem());
        return dialog;
    }

    private List<String> pick(AlertDialog dialog, int games) throws Exception {
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPicker);
        assertEquals(1, picker.getMinValue());
        assertEquals(25, picker.getMaxValue());
        picker.setValue(games);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return rows(1);
    }

    /** The numbers of a pick, its bonus last when it has one. */
    private static List<Integer> numbers(String row) {
        List<Integer> numbers = new ArrayList<Integer>();
        // Keeps only all-digit parts, so the game name, empty texts and the "Quick Pick #n" label
        // drop out, and the bonus, shown last, comes last.
        for (String part : row.split(" \\| ")) {
            if (part.matches("\\d+")) numbers.add(Integer.valueOf(part));
        }
        return numbers;
    }

    @Test
    public void okMakesThatManySortedPicksInTheGamesRanges() throws Exception {
        List<String> picks = pick(openQuickPicks(0), 3);

        assertEquals(3, picks.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(picks.get(i), picks.get(i).startsWith("Powerball |  | Quick Pick #" + (i + 1) + " | "));
            List<Integer> numbers = numbers(picks.get(i));
            assertEquals(6, numbers.size());
            // The first five are the regular numbers; each must lie in 1 to 69, all must differ,
            // and they must rise strictly, which also proves the sort.
            List<Integer> regular = numbers.subList(0, 5);
            assertEquals(5, new HashSet<Integer>(regular).size());
            for (int j = 0; j < 5; j++) {
                assertTrue(regular.get(j) >= 1 && regular.get(j) <= 69);
                if (j > 0) assertTrue(regular.get(j - 1) < regular.get(j));
            }
            // The bonus is checked only against 1 to 26, so it may equal a regular number.
            assertTrue(numbers.get(5) >= 1 && numbers.get(5) <= 26);
        }
    }

    @Test
    public void gamesWithoutABonusGetNoneAndDigitGamesMayRepeat() throws Exception {
        List<String> picks = pick(openQuickPicks(6), 25);

        assertEquals(25, picks.size());
        boolean repeated = false;
        for (String pick : picks) {
            List<Integer> digits = numbers(pick);
            assertTrue(pick, pick.startsWith("Pick 3 |  | Quick Pick #"));
            assertEquals(pick, 3, digits.size());
            for (int digit : digits) assertTrue(digit >= 0 && digit <= 9);
            // A pick of three free digits lacks a repeat 720 times in 1000, so all 25 lacking one
            // has about a 0.03% chance; the test expects at least one repeat.
            repeated |= new HashSet<Integer>(digits).size() < 3;
        }
        assertTrue(repeated);
    }

    @Test
    public void cancelGoesBackToTheResultsPage() throws Exception {
        AlertDialog dialog = openQuickPicks(2);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertEquals(0, activity.contentPager.getCurrentItem());
        // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, so Cancel also unlocks the drawer.
        assertEquals(0, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void refreshMakesNewPicks() throws Exception {
        List<String> first = pick(openQuickPicks(0), 5);
        toolbarAction(R.id.action_refresh);
        List<String> second = rows(1);

        assertEquals(5, second.size());
        assertTrue(second.get(4).contains("Quick Pick #5"));
        // The count and labels stay the same while the numbers change; two equal sets of five
        // random picks are too unlikely to matter.
        assertNotEquals(first, second);
    }
}
