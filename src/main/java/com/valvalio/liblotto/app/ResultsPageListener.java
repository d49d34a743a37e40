/*
 * On each page change, switches the activity to up-arrow navigation and refreshes the menu unless
 * the results page is showing; the way back to results is left to resetContent.
 */
package com.valvalio.liblotto.app;

import android.support.v4.view.ViewPager;

class ResultsPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ResultsActivity activity;

    ResultsPageListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.isResultsPageShown() == false) {
            activity.updateNavigation(true);
            activity.invalidateOptionsMenu();
        }
    }
}
