/*
 * On confirm, reads the chosen count from the number picker and closes the fragment. It then asks
 * the page currently shown in the activity's view pager to generate that many games. The page is
 * found through the adapter's registered-fragment map and must implement qpListener.
 */
package com.valvalio.liblotto.utils;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvalio.liblotto.R;

import net.simonvt.numberpicker.NumberPicker;

class NumberPickerConfirmListener implements DialogInterface.OnClickListener {
	final NumberPickerFragment fragment;
	final View view;
	
	NumberPickerConfirmListener(NumberPickerFragment fragment, 
								View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NumberPicker numberPicker = 
				(NumberPicker) this.view.findViewById(R.id.numberPicker);
        // Clearing focus commits any value still being typed in the picker's text field before
        // getValue is read.
        numberPicker.clearFocus();	

        this.fragment.dismiss();

		ViewPager viewPager = 
				(ViewPager) this.fragment.getActivity().findViewById(R.id.content);
		ScreenSlidePagerAdapter pagerAdapter = 
				(ScreenSlidePagerAdapter) viewPager.getAdapter();
		NumberPickerFragment.qpListener listener = 
				(NumberPickerFragment.qpListener) 
				pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
		// The current page can be null when the adapter has not registered a fragment at that
		// position.
		if (listener != null) {
			listener.genGames(numberPicker.getValue());
		}
	}
}
