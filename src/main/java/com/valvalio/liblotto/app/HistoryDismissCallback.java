/*
 * When a snackbar closes because its time ran out, reopens the history date picker through
 * showDatePickerDialog(true); swipes, action clicks and other dismissals do nothing extra.
 */
package com.valvalio.liblotto.app;

import android.support.design.widget.Snackbar;

class HistoryDismissCallback extends Snackbar.Callback {
    final HistoryFragment historyFragment;

    HistoryDismissCallback(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        switch (event) {
            case Snackbar.Callback.DISMISS_EVENT_TIMEOUT: {
                this.historyFragment.showDatePickerDialog(true);
                break;
            }
        }

        super.onDismissed(snackbar, event);
    }
}
