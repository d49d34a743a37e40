/*
 * Supplies a fixed number of result pages to a view pager. Each page's fragment comes from a
 * factory given by the caller. A position-indexed map tracks the fragments currently instantiated,
 * so other code can reach the live page through getRegisteredFragment.
 */
package com.valvalio.liblotto.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.valvalio.liblotto.app.ResultsActivity.ResType;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {	
	/**
	 * One page per result type declared before the RES_MAX marker, since its ordinal counts the
	 * constants ahead of it.
	 */
	private final static int pageCount = ResType.RES_MAX.ordinal();
	private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
	private GetLottoFragment lottoFragmentFactory;

	public interface GetLottoFragment { 
	    public Fragment newInstance(int position);
	}

	public ScreenSlidePagerAdapter(FragmentManager fm, 
								   GetLottoFragment lottoFragmentFactory) {
		super(fm);
		this.lottoFragmentFactory = lottoFragmentFactory;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the entry before the superclass destroys the page keeps the map from returning
		// fragments that no longer exist.
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		return lottoFragmentFactory.newInstance(position);
	}
	
	public Fragment getRegisteredFragment(int position) {
	    return registeredFragments.get(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment frag = (Fragment) super.instantiateItem(container, position);
		// The superclass returns either a fragment it already holds or one just made by getItem,
		// so both cases are recorded here.
		registeredFragments.put(position, frag);
		return frag;
	}
}
