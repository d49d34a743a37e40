package com.valvalio.txlotto;

import com.valvalio.liblotto.app.QpFragment;
import com.valvalio.liblotto.app.ResultsActivity.ResType;
import com.valvalio.liblotto.app.ResultsActivityAds.AdClosedCallback;
import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;

// Class used by navListener to determine the callback
// to be called after the interstitial advertisement has completed
//
// Call back process quick pick generation 
class QpAdClosedCallback implements AdClosedCallback {

    final private NavigationItemListener navListener;

    QpAdClosedCallback(NavigationItemListener _navListener) {
        navListener = _navListener;
    }

    @Override
    public void callback(boolean withoutAd) {
        QpFragment fragment;
        // The page is switched first, then the fragment at the current item is fetched. It is null
        // if the pager has not created it, and then no picks are made. Old picks are cleared
        // before new ones are generated.
        navListener.activity.contentPager.setCurrentItem(ResType.RES_QP.ordinal(), true);
        fragment = ((QpFragment)((ScreenSlidePagerAdapter)navListener.activity.contentAdapter).getRegisteredFragment(
                                      navListener.activity.contentPager.getCurrentItem()));
        if (null != fragment) {
            fragment.clearGames();
            fragment.qp(25, withoutAd);
        }
    }
}
