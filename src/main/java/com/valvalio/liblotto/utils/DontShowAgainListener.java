/*
 * Records in shared preferences that a prompt should not be shown again, using an editor supplied
 * by the caller.
 */
package com.valvalio.liblotto.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontShowAgainListener implements DialogInterface.OnClickListener {

	final SharedPreferences.Editor editor;
		
	DontShowAgainListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// A null editor makes the click a no-op.
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
	}
}
