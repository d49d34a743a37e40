/*
 * Bridges a swipe-to-refresh gesture to the stored fragment, so each pull calls its refreshFeed.
 */
package com.valvalio.liblotto.utils;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final LottoFragment fragment;

	FeedRefreshListener(LottoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.refreshFeed();
	}
}
