/*
 * Gesture listener that claims every single tap, so a GestureDetector using it returns true when a
 * tap completes.
 */
package com.valvalio.liblotto.app;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FragmentTapListener extends GestureDetector.SimpleOnGestureListener {
  
  final ResultsFragment fragment;
  
  FragmentTapListener(ResultsFragment fragment) { this.fragment = fragment; }

  public boolean onSingleTapUp(MotionEvent e) {
    return true;
  }
}
