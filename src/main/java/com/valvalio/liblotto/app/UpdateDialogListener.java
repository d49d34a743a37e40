/*
 * Click handler for the update dialog's cancel button; it takes no action, so choosing it only
 * closes the dialog.
 */
package com.valvalio.liblotto.app;

import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener {
    final ResultsActivity activity;

    UpdateDialogListener(ResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
