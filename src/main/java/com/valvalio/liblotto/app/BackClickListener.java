/*
 * Routes a click, such as the toolbar's up arrow set in setupNav, to the activity's onBackPressed.
 */
package com.valvalio.liblotto.app;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ResultsActivity activity;

    BackClickListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
