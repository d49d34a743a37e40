package com.valvalio.txlotto;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

// Define listener for scroll events and determine if at the bottom
// of our recycleView.  If at bottom grab more games for display.
class HistoryScrollListener extends RecyclerView.OnScrollListener {

    final private HistoryFragment fragment;
    HistoryScrollListener(HistoryFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Direction 1 means downward. This runs on every scroll event while at the bottom, and
        // each time the adapter is cleared and refilled with the whole games list.
        if (!ViewCompat.canScrollVertically(fragment.getRecyclerView(), 1)) {
            // Not able to scroll down any further, grab some more games
            fragment.setupRecyclerView();
            fragment.adapterClear();
            fragment.adapterUpdate(fragment.games);
        }
    }
}
