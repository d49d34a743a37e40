/*
 * Turns a tap on a game row in the results list into a game selection. It records the game as
 * current, shows its name in the navigation header, opens the drawer and hides the drawer's
 * sub-groups, so a new menu sequence starts from the top. The GestureDetector, fed with a
 * GestureListener, decides what counts as a tap, and its result gates all of this.
 */
package com.valvalio.txlotto;

import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.valvalio.liblotto.utils.GameInfo;

// Implement RecycleView touch event listener used by the primary view
class RecycleTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Built in setupItemClickListener around GestureListener, whose onSingleTapUp returns true, so
     * onTouchEvent reports true on a completed single tap.
     */
    final private GestureDetector detector;
    final private ResultsFragment fragment;

    RecycleTouchListener(ResultsFragment _fragment, GestureDetector _detector) {
        fragment = _fragment;
        detector = _detector;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        boolean ret = false;
        View child = view.findChildViewUnder(event.getX(),event.getY());
        // Needs both a row under the touch and a detected tap. Other events return false and are
        // not intercepted.
        if (child != null && detector.onTouchEvent(event)) {
            // The adapter position is used directly as the index into GameInfo's game list.
            int pos = view.getChildAdapterPosition(child);
            String  gameName = GameInfo.getGame(pos).getGame();
            // Set before the drawer opens, so the menu handlers read this game through
            // getCurrentGame.
            GameInfo.setCurrentGame(gameName);
            // Need to set navigation header text for current game
            com.valvalio.liblotto.app.ResultsActivity activity =
                ((com.valvalio.liblotto.app.ResultsActivity)fragment.getActivity());
            activity.navHdrCurGame.setText(gameName);
            // Open the navigation drawer.
            activity.drawerLayout.openDrawer(GravityCompat.START);
            {
                // Hide all sub-item groups of the menu.
                activity.navigationView.getMenu().setGroupVisible(R.id.show_payouts, false);
                activity.navigationView.getMenu().setGroupVisible(R.id.show_drawSet, false);
                activity.navigationView.getMenu().setGroupVisible(R.id.show_ballChoice, false);
                // The bonus-ball item is retitled only for the three games whose selection reveals
                // the ball-choice group. For any other game it keeps its previous title.
                MenuItem item = activity.navigationView.getMenu().findItem(R.id.bon_ball);
                if (gameName.equals("Powerball")) {
                    item.setTitle(R.string.reg_pb_title);
                } else if (gameName.equals("Mega Millions")) {
                    item.setTitle(R.string.reg_mm_title);
                } else if (gameName.equals(ResultsFragment.twoStepGame)) {
                    item.setTitle(R.string.reg_two_step_title);
                }
            }
            // Returning true intercepts the event, so the row's own touch handling does not
            // receive the tap.
            ret = true;
        }
        return ret;
    }

    /**
     * Left empty because all the work happens in onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent (boolean p) {
    }
}
