/*
 * Dialog click handler that calls visitPlayStore on the stored ResultsActivity, whichever button
 * was pressed.
 */
package com.valvalio.liblotto.app;

import android.content.DialogInterface;

class ActivityDialogListener implements DialogInterface.OnClickListener {
  final ResultsActivity activity;
 
  ActivityDialogListener(ResultsActivity activity) { this.activity = activity; }
  public void onClick(DialogInterface dialog, int whichButton) {
    activity.visitPlayStore();
  }
}
