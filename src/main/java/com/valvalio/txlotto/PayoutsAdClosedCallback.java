/*
 * Runs after the interstitial ad closes. It moves the pager to the payouts page and, for games
 * whose payouts page is a WaysToWinFragment, asks that fragment to load the chosen draw option.
 */
package com.valvalio.txlotto;

import com.valvalio.liblotto.app.ResultsActivity.ResType;
import com.valvalio.liblotto.app.ResultsActivityAds.AdClosedCallback;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;

// Class used by navListener to determine the callback
// to be called after the interstitial advertisement has completed
//
// Call back process Payouts
class PayoutsAdClosedCallback implements AdClosedCallback {

    final private ResultsActivity activity;
    /**
     * Menu item id, later passed to selectDrawOption to choose which page is fetched.
     */
    final private int             itemId;

    PayoutsAdClosedCallback(ResultsActivity _activity, int _itemId) {
        activity = _activity;
        itemId   = _itemId;
    }

    @Override
    public void callback(boolean withoutAd) {
        String  curGame = GameInfo.getCurrentGame();
        activity.contentPager.setCurrentItem(ResType.RES_PAYOUTS.ordinal(), true);
        // For Pick 3 and Pick 4, newInstance builds the payouts page as a bundled-asset
        // WebViewFragment, so the cast to WaysToWinFragment is only made for other games.
        if (!curGame.equals(ResultsFragment.pick4Game) && !curGame.equals(ResultsFragment.pick3Game)) {
            WaysToWinFragment fragment = ((WaysToWinFragment)((ScreenSlidePagerAdapter)activity.contentAdapter).getRegisteredFragment(
                                          activity.contentPager.getCurrentItem()));
            // Null when the pager has not registered the fragment yet; in that case nothing is
            // loaded.
            if (null != fragment) {
                fragment.selectDrawOption(itemId);
            }
        }
    }
}
