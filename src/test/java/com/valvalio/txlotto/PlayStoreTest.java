/*
 * Checks the toolbar's store action and the update check. The action starts a VIEW intent for
 * STORE_PAGE, or shows a toast when nothing can handle it. The check compares
 * LotterySite.storeVersion with the app's version and offers a dialog only for a newer version,
 * never for the same or an empty one.
 */
package com.valvalio.txlotto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvalio.liblotto.utils.GameInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayStoreTest extends AppTest {
    private static final String STORE_PAGE = "market://details?id=com.valvalio.txlotto";

    @Test
    public void playStoreItemOpensTheAppsStorePage() throws Exception {
        launch();
        toolbarAction(R.id.action_play_store);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_PAGE, intent.getDataString());
    }

    @Test
    public void withNoStoreAppTheNoStoreToastShows() throws Exception {
        launch();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // happens with no store app installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        toolbarAction(R.id.action_play_store);

        assertEquals(activity.getString(R.string.err_nostore), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdateOnce() throws Exception {
        LotterySite.storeVersion = "2.0";
        // Clears the flag startSite set, so this launch runs the check.
        GameInfo.setIsUpdateChecked(false);
        launch();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertEquals("Update available: 2.0", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Your version (1.0) is out of date."));
        // The flag is set once the check runs, which keeps a later launch from asking again.
        assertTrue(GameInfo.isUpdateChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSameStoreVersionOffersNothing() throws Exception {
        GameInfo.setIsUpdateChecked(false);
        launch();
        // Waits on the flag, then settles so that a dialog shown just after the flag is set would
        // still be caught.
        waitUntil(GameInfo::isUpdateChecked);
        settle();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aStorePageWithNoVersionOffersNothing() throws Exception {
        LotterySite.storeVersion = "";
        GameInfo.setIsUpdateChecked(false);
        launch();
        waitUntil(GameInfo::isUpdateChecked);
        settle();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
