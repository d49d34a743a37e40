/*
 * Click handler for the error text: resetContent shows content again, rebuilding it through
 * showContent when the pager has no adapter.
 */
package com.valvalio.liblotto.app;

import android.view.View;

class ContentRetryListener implements View.OnClickListener {
    final ResultsActivity activity;

    ContentRetryListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetContent();
    }
}
