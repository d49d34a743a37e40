/*
 * Checks when the rate prompt opens and what its buttons leave behind. Each test writes a launch
 * count and a first-launch time into the "apprater" preferences, launches once more, and reads the
 * newest AlertDialog Robolectric recorded. Together the asserts fix the threshold at a seventh
 * launch at least three days after the first, and show that launches are counted until
 * "dontshowagain" is set but not after.
 */
package com.valvalio.txlotto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RatePromptTest extends AppTest {
    /**
     * One day in milliseconds (86,400,000), the unit of the stored first-launch time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** Records that many earlier launches, the first that long ago, then launches once more. */
    private AlertDialog launchAfter(long launches, long sinceFirst) throws Exception {
        // commit writes synchronously, so the seeded values are in place before the launch reads
        // them.
        prefs().edit().putLong("launch_count", launches)
            .putLong("date_firstlaunch", System.currentTimeMillis() - sinceFirst).commit();
        launch();
        // Robolectric keeps the newest dialog shown, so this is null only if none has opened yet
        // in the test; after an earlier prompt it still returns that one, which the last test
        // relies on.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theSeventhLaunchThreeDaysOnOffersTheRating() throws Exception {
        // Six earlier launches plus this one make seven, exactly three days after the first.
        AlertDialog dialog = launchAfter(6, 3 * DAY);

        assertEquals("Rate TX Lotto Results", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("market://details?id=com.valvalio.txlotto", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("dontshowagain", false));
    }

    @Test
    public void noPromptBeforeSevenLaunchesOrThreeDays() throws Exception {
        assertNull(launchAfter(5, 10 * DAY));
        controller.destroy();
        // Seven launches, but one minute (60,000 ms) short of three days.
        assertNull(launchAfter(6, 3 * DAY - 60000));
        // The counter went from 6 to 7, so a launch is counted even when no prompt shows.
        assertEquals(7, prefs().getLong("launch_count", 0));
    }

    @Test
    public void noThanksEndsThePromptsAndLaterKeepsThem() throws Exception {
        AlertDialog dialog = launchAfter(6, 4 * DAY);
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertFalse(prefs().getBoolean("dontshowagain", false));
        controller.destroy();

        dialog = launchAfter(7, 4 * DAY);
        assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(prefs().getBoolean("dontshowagain", false));
        controller.destroy();

        AlertDialog shown = dialog;
        launchAfter(20, 10 * DAY);
        assertEquals(shown, ShadowAlertDialog.getLatestAlertDialog());
        // The count stays at the seeded 20: after No, thanks, launches are no longer counted.
        assertEquals(20, prefs().getLong("launch_count", 0));
    }
}
