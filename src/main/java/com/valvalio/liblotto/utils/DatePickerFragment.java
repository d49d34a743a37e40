/*
 * Builds a non-cancelable date picker dialog capped at the current date. Its arguments can hide
 * the day picker (KEY_MONTH), or both the day and month pickers (KEY_YEAR), leaving a
 * month-and-year or year-only chooser. From Lollipop on, pickers are hidden through the platform's
 * own view ids; on earlier releases, through reflection on private fields. Any failure is printed
 * and the remaining pickers stay visible. Below Jelly Bean the date callback goes to the
 * HistoryFragment currently shown in the activity's ViewPager; from Jelly Bean on, custom OK and
 * Cancel buttons with their own listeners are installed instead.
 */
package com.valvalio.liblotto.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.app.HistoryFragment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NewApi")
public class DatePickerFragment extends DialogFragment {
	
	/**
	 * Both flags are read with getBoolean, so an absent key means false. KEY_TITLE supplies the
	 * dialog title.
	 */
	public static final String KEY_MONTH = "month";
	public static final String KEY_TITLE = "title";
	public static final String KEY_YEAR = "year";

	/**
	 * Resolves the page currently shown in the activity's ViewPager (R.id.content) through
	 * ScreenSlidePagerAdapter. That page must be a HistoryFragment, which then serves as the
	 * date-set callback.
	 */
	public DatePickerDialog.OnDateSetListener getListener() {
		ViewPager mViewPager = (ViewPager) getActivity().findViewById(R.id.content);
		ScreenSlidePagerAdapter adapter = (ScreenSlidePagerAdapter) mViewPager.getAdapter();
		return (HistoryFragment) adapter.getRegisteredFragment(mViewPager.getCurrentItem());
	}

	@Override
	@TargetApi(11)
	public @NonNull
	Dialog onCreateDialog(Bundle savedInstanceState) {
		final Calendar c = Calendar.getInstance();

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		final boolean JELLYBEAN = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
		final boolean HONEYCOMB = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
		final boolean LOLLIPOP = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

		DatePickerDialog.OnDateSetListener ondate = null;
		DatePickerDialog dPicker;
		// Arguments are required; the reads below dereference the bundle without a null check.
		Bundle bundle = getArguments();
		boolean nodate = bundle.getBoolean(KEY_MONTH);
		boolean noyear = bundle.getBoolean(KEY_YEAR);

		// Only older releases pass the callback through the constructor. On newer ones it stays
		// null and the buttons set further down handle the result.
		if (!JELLYBEAN) {
			ondate = getListener();
		}
		int theme = HONEYCOMB ? android.R.style.Theme_DeviceDefault_Light_Dialog : android.R.style.Theme_Dialog;
		// The themed constructor is used only when some picker will be hidden; otherwise the
		// default dialog theme applies.
		dPicker = nodate || noyear ? new DatePickerDialog(getActivity(), theme, ondate, year, month, day)
				: new DatePickerDialog(getActivity(), ondate, year, month, day);
		if (HONEYCOMB) {
			// Rejects dates later than the moment the dialog is built.
			dPicker.getDatePicker().setMaxDate(new Date().getTime());
		}

		if (nodate) {
			try {
				if (LOLLIPOP) { // Android 5.0
					DatePicker picker = dPicker.getDatePicker();
					// Looks up the framework's id for the day spinner by name. A zero id or a
					// missing view leaves the picker unchanged.
					int id_day = Resources.getSystem().getIdentifier("day", "id", "android");
					if (id_day != 0) {
						View dayPicker = picker.findViewById(id_day);
						if (dayPicker != null) {
							dayPicker.setVisibility(View.GONE);
						}
					}
				} else {
					// The DatePicker is reached through the dialog's private mDatePicker field.
					// The day widget's field is named mDaySpinner from Honeycomb on and mDayPicker
					// before that.
					Class<?> dlgClass = dPicker.getClass();
					for (Field dpField : dlgClass.getDeclaredFields()) {
						if (dpField.getName().equals("mDatePicker")) {
							dpField.setAccessible(true);
							DatePicker datePicker = (DatePicker) dpField.get(dPicker);
							if (HONEYCOMB) {
								// Turns off the calendar view so only the spinners remain.
								datePicker.setCalendarViewShown(false);
							}
							String dayName = HONEYCOMB ? "mDaySpinner" : "mDayPicker";
							Class<?> datepickerClass = dpField.getType();
							for (Field datePickerField : datepickerClass.getDeclaredFields()) {
								if (dayName.equals(datePickerField.getName())) {
									datePickerField.setAccessible(true);
									Object dayPicker = datePickerField.get(datePicker);
									((View) dayPicker).setVisibility(View.GONE);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Reflection failures are only logged, and the dialog is still returned with
				// whatever was not yet hidden.
				e.printStackTrace();
			}
		}
		// Year-only mode hides the day picker as well as the month picker.
		if (noyear) {
			try {
				if (LOLLIPOP) { // Android 5.0
					DatePicker picker = dPicker.getDatePicker();
					int id_day = Resources.getSystem().getIdentifier("day", "id", "android");
					if (id_day != 0) {
						View dayPicker = picker.findViewById(id_day);
						if (dayPicker != null) {
							dayPicker.setVisibility(View.GONE);
						}
					}
					int id_mo = Resources.getSystem().getIdentifier("month", "id", "android");
					if (id_mo != 0) {
						View moPicker = picker.findViewById(id_mo);
						if (moPicker != null) {
							moPicker.setVisibility(View.GONE);
						}
					}
				} else {
					Class<?> dlgClass = dPicker.getClass();
					for (Field dpField : dlgClass.getDeclaredFields()) {
						if (dpField.getName().equals("mDatePicker")) {
							dpField.setAccessible(true);
							DatePicker datePicker = (DatePicker) dpField.get(dPicker);
							if (HONEYCOMB) {
								datePicker.setCalendarViewShown(false);
							}
							String moName = HONEYCOMB ? "mMonthSpinner" : "mMonthPicker";
							String dayName = HONEYCOMB ? "mDaySpinner" : "mDayPicker";
							Class<?> datepickerClass = dpField.getType();
							for (Field datePickerField : datepickerClass.getDeclaredFields()) {
								// A single pass over the DatePicker's fields hides both the month
								// widget and the day widget.
								if (moName.equals(datePickerField.getName()) || dayName.equals(datePickerField.getName())) {
									datePickerField.setAccessible(true);
									Object moPicker = datePickerField.get(datePicker);
									((View) moPicker).setVisibility(View.GONE);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (JELLYBEAN) {
			// The OK and Cancel labels come from the platform strings. Both listeners receive this
			// fragment, and the confirm listener also receives the dialog.
			dPicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok),
					new DatePickerConfirmListener(DatePickerFragment.this, dPicker));
			dPicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel),
					new DatePickerCancelListener(DatePickerFragment.this));
		}
		dPicker.setTitle(bundle.getString(KEY_TITLE));
		// Back presses and outside touches do not dismiss the dialog, so it closes only through
		// its buttons.
		setCancelable(false);

		return dPicker;
	}

}
