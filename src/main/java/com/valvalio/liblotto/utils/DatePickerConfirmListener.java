/*
 * On a confirm click, reads the date shown in the dialog's picker and passes its year, month and
 * day to the listener held by the fragment. The dialog is kept from the constructor because the
 * picker is read from it, not from the click's dialog argument.
 */
package com.valvalio.liblotto.utils;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DatePickerConfirmListener implements DatePickerDialog.OnClickListener {
	final DatePickerFragment fragment;
	final DatePickerDialog dialog;
	
	DatePickerConfirmListener(DatePickerFragment fragment, 
							  DatePickerDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DatePicker datePicker = this.dialog.getDatePicker();
		DatePickerDialog.OnDateSetListener onDateSetListener = fragment.getListener();
				
		// With no listener registered, the chosen date is dropped.
		if (onDateSetListener != null) {
			onDateSetListener.onDateSet(datePicker, datePicker.getYear(), 
									    datePicker.getMonth(), 
									    datePicker.getDayOfMonth());
		}
	}
}
