/*
 * Checks the banner view's text after launch, then opens history and backs out six times,
 * asserting each time that the pager moves to page 2 and back to page 0.
 */
package com.valvalio.txlotto;

import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AdsTest extends AppTest {
    @Test
    public void theBannerLoadsAndEveryDrawerActionGoesOnAtOnce() throws Exception {
        launch();
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        for (int i = 0; i < 6; i++) {
            choose(R.id.latestResults);
            assertEquals(2, activity.contentPager.getCurrentItem());
            activity.onBackPressed();
            settle();
            assertEquals(0, activity.contentPager.getCurrentItem());
        }
    }
}
