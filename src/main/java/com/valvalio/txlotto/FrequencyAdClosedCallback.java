package com.valvalio.txlotto;

import com.valvalio.liblotto.app.ResultsActivity.ResType;
import com.valvalio.liblotto.app.ResultsActivityAds.AdClosedCallback;

// Class used by navListener to determine the callback
// to be called after the interstitial advertisement has completed
//
// Call back process Frequency
class FrequencyAdClosedCallback implements AdClosedCallback {

    final private ResultsActivity activity;

    FrequencyAdClosedCallback(ResultsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void callback(boolean withoutAd) {
        // Only switches pages. newInstance builds the chart URL from frequencyCode, drawSet and
        // ballFilter when the pager creates the page.
        activity.contentPager.setCurrentItem(ResType.RES_FREQUENCY.ordinal(), true);
    }
}
