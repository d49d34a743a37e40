/*
 * Dismisses the owning date picker fragment on a cancel click, then forwards a back press to the
 * hosting activity.
 */
package com.valvalio.liblotto.utils;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {
	final DatePickerFragment fragment;
	
	DatePickerCancelListener(DatePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.fragment.dismiss();
		this.fragment.getActivity().onBackPressed();
	}
}
