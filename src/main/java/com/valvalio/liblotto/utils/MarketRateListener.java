/*
 * On a click, opens the store details page for the given package id, then marks the prompt as not
 * to be shown again.
 */
package com.valvalio.liblotto.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.valvalio.liblotto.R;

final class MarketRateListener implements DialogInterface.OnClickListener {

	final SharedPreferences.Editor editor;
	final Context context;
	final String marketId;

	MarketRateListener(Context context, String marketId, SharedPreferences.Editor editor) {
		this.context = context;
		this.marketId = marketId;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		try {
			this.context.startActivity(new Intent(Intent.ACTION_VIEW, 
									   Uri.parse("market://details?id=" + 
									   marketId)));
		} catch (Exception e) {
			// Any failure to start the activity, such as no installed app handling market links,
			// shows a short error toast instead of propagating.
			Toast.makeText(this.context, R.string.err_nostore, 
						   Toast.LENGTH_SHORT).show();
		}
		// The flag is set whether or not the store page opened, so a failed launch still
		// suppresses the prompt.
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
	}
}
