/*
 * Shows an OK/Cancel dialog titled "Number of Games" with a number picker that runs from 1 up to
 * the KEY_MAX argument. The confirm listener receives this fragment and the inflated view.
 * qpListener declares genGames(qty) for whichever class takes the chosen count.
 */
package com.valvalio.liblotto.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.valvalio.liblotto.R;

import net.simonvt.numberpicker.NumberPicker;

public class NumberPickerFragment extends DialogFragment {

	public static final String KEY_MAX = "max";
	
	public interface qpListener {
		public void genGames(int qty);
	}

	@Override
	public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		Context context = getActivity().getApplicationContext();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Number of Games");
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates through a copy of the inflater that is wrapped in NPTheme, so the picker layout
		// takes that style.
		LayoutInflater cloneInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.NPTheme));
		final View view = cloneInflater.inflate(R.layout.num_qp, null);
		builder.setView(view);
		builder.setPositiveButton("OK", new NumberPickerConfirmListener(NumberPickerFragment.this, view));
		builder.setNegativeButton("Cancel", new NumberPickerCancelListener(NumberPickerFragment.this));
		NumberPicker numPicker = ((NumberPicker) view.findViewById(R.id.numberPicker));
		// KEY_MAX should be present in the arguments; an absent key reads as 0.
		numPicker.setMaxValue(args.getInt(KEY_MAX));
		numPicker.setMinValue(1);
		numPicker.setFocusable(true);
		numPicker.setFocusableInTouchMode(true);

		return builder.create();
	}

}
