package com.valvalio.txlotto;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Implement Simple Gesture listener.  Primary goal is to
// to do nothing but force 'true'
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final private ResultsFragment fragment;

    GestureListener(ResultsFragment _fragment) {
        fragment = _fragment;
    }

    /**
     * Only a single tap-up returns true, so RecycleTouchListener reacts to taps and not to scrolls
     * or flings.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
