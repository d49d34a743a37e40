/*
 * Turns a tap on a row of the results list into a game selection. Each touch is fed to the
 * supplied GestureDetector, and only when the detector reports a gesture over a child view is the
 * row's adapter position mapped to a game through GameInfo. That game becomes GameInfo's current
 * game and is shown in the activity's navigation header. The drawer then opens from the start edge
 * with the history submenu group hidden.
 */
package com.valvalio.liblotto.app;

import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.utils.GameInfo;

class RecyclerTouchInterceptor implements RecyclerView.OnItemTouchListener {
  
  final ResultsFragment fragment;
  final GestureDetector gestureDetector;

  RecyclerTouchInterceptor(ResultsFragment fragment, GestureDetector gestureDetector) {
    this.fragment = fragment;
    this.gestureDetector = gestureDetector;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    boolean consumed = false;
    View child = rv.findChildViewUnder(e.getX(), e.getY());
    if (child != null) {
      if (gestureDetector.onTouchEvent(e)) {
        // Adapter positions index GameInfo's name list directly, so rows must appear in the same
        // order as GameInfo.getNames().
        int pos = rv.getChildAdapterPosition(child);
        String game = GameInfo.getGame(pos).getGame();
        GameInfo.setCurrentGame(game);
        ResultsActivity activity = (ResultsActivity) fragment.getActivity();
        activity.navHdrCurGame.setText(game);
        activity.drawerLayout.openDrawer(GravityCompat.START);
        activity.navigationView.getMenu().setGroupVisible(R.id.nav_history_sub, false);
        consumed = true;
      }
    }
    // Returning true sends the rest of the gesture to onTouchEvent, which ignores it, so the row's
    // own views do not receive it.
    return consumed;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

  /*
   * Use this method to request that our parent's onInterceptTouchEvent not 
   * intercept events which we've consumed.
   */
  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
