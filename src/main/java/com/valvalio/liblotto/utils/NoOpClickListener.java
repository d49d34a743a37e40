/*
 * Click handler that ignores every click, for dialog buttons needing no action.
 */
package com.valvalio.liblotto.utils;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
   public void onClick(DialogInterface d, int which) {
      // no op
   }
}
