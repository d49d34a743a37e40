package com.valvalio.txlotto;

import com.valvalio.liblotto.app.ResultsActivity.ResType;
import com.valvalio.liblotto.app.ResultsActivityAds.AdClosedCallback;
import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;

// Class used by navListener to determine the callback
// to be called after the interstitial advertisement has completed
//
// Call back process history
class HistoryAdClosedCallback implements AdClosedCallback {

    final private ResultsActivity activity;
    final private int itemId;

    HistoryAdClosedCallback(ResultsActivity _activity, int _itemId) {
        activity = _activity;
        itemId   = _itemId;
    }

    @Override
    public void callback(boolean withoutAd) {
        HistoryFragment fragment;
        activity.contentPager.setCurrentItem(ResType.RES_HISTORY.ordinal(), true);
        // The fragment is null if the pager has not created it, and then no history is loaded.
        // itemId and withoutAd are passed through.
        fragment = ((HistoryFragment)((ScreenSlidePagerAdapter)activity.contentAdapter).getRegisteredFragment(
                                      activity.contentPager.getCurrentItem()));
        if (null != fragment) {
            fragment.getHistory(itemId, withoutAd);
        }
    }
}
