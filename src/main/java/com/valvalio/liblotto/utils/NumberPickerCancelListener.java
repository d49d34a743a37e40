/*
 * Dismisses the owning number picker fragment on a cancel click, then forwards a back press to the
 * hosting activity.
 */
package com.valvalio.liblotto.utils;

import android.content.DialogInterface;

class NumberPickerCancelListener implements DialogInterface.OnClickListener {
	final NumberPickerFragment fragment;
	
	NumberPickerCancelListener(NumberPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.fragment.dismiss();
		this.fragment.getActivity().onBackPressed();
	}
}
