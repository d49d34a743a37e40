/*
 * Handles each navigation drawer selection. It first resets the shared menu flags on the activity,
 * then for each item either reveals a sub-group of menu items or has the activity store an
 * AdClosedCallback for history, frequency, payouts or quick picks. The flags freshSelection and
 * multiDrawMode live on the activity and persist between selections, so what a draw-time item
 * (mor, day, eve, ngt) does depends on which item was chosen before it. After the switch, group
 * visibility is applied from the computed flags and doMenuAction runs with whatever callback was
 * stored.
 */
package com.valvalio.txlotto;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.valvalio.liblotto.utils.GameInfo;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    // The activity holds shared information used for processing item selection
    final ResultsActivity activity;

    NavigationItemListener(ResultsActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        boolean ret;
        boolean isShowDrawGroup;
        boolean isShowBallGroup;

        // These defaults are reset on every selection: payouts group hidden, menu action enabled,
        // no callback. Branches below change only what they need, so an item that stores no
        // callback leaves doMenuAction with null.
        ret              = true;
        isShowDrawGroup  = false;
        isShowBallGroup  = false;
        activity.showPayoutsGroup  = false;
        activity.menuActionEnabled = true;
        activity.adCallback        = null;

        int id = menuItem.getItemId();
        switch(id) {
        case R.id.quick_picks:
            // Built from this listener rather than the activity; the callback reaches the pager
            // through the activity field.
            activity.adCallback = new QpAdClosedCallback(this);
            break;
        case R.id.quick_draw_history:
            // Pick 12 first shows the draw choices; other games go
            // straight to payouts.
            if(GameInfo.getCurrentGame().equals(ResultsFragment.pick12Game)) {
                // Pick 12 shows the draw-time group and holds back the action. With freshSelection
                // and multiDrawMode both false, the next draw-time item goes to payouts through
                // the final else below.
                activity.showPayoutsGroup = true;
                activity.menuActionEnabled = false;
                activity.freshSelection = false;
                activity.multiDrawMode = false;
            } else {
                activity.preparePayouts(id);
            }
            break;
        case R.id.latestResults:
        case R.id.mor:
        case R.id.day:
        case R.id.eve:
        case R.id.ngt:
            // Determine if we should process history, frequency, or payouts
            // for Morning, Day, Evening, and Night draws
            if (activity.freshSelection || R.id.latestResults == id) {
                // For latestResults on a Pick game, prepareHistory only reveals the payouts group
                // and disables the action, without storing a callback.
                activity.prepareHistory(id);
                ret = true;
            } else if (activity.multiDrawMode) {
                ret = false;
                activity.prepareFrequency(id);
            } else {
                ret = false;
                activity.preparePayouts(id);
            }
            // Set back to true, so the next draw-time item loads history unless a later branch
            // clears the flag first.
            activity.freshSelection = true; // Indicate user selected from our menu
            break;
        case R.id.draw_set:
            // Only reveals the draw set choices; no callback is stored.
            isShowDrawGroup = true;
            activity.menuActionEnabled = false;
            break;
        case R.id.draw_set_0:
        case R.id.draw_set_1:
        case R.id.draw_set_2:
            // setup DrawSet for frequency
            if (R.id.draw_set_0 ==id) {
                // drawSet is read and then cleared by newInstance when it builds the frequency
                // chart URL.
                activity.drawSet = "0";
            } else if (R.id.draw_set_1 ==id) {
                activity.drawSet = "1";
            } else {
                activity.drawSet = "2";
            }
            String curGame = GameInfo.getCurrentGame();
            // Games with a bonus ball need a regular-or-bonus choice before the chart. Pick games
            // need a draw time, which the draw-time case then routes to frequency because
            // multiDrawMode is set.
            if (curGame.equals("Powerball") ||
                curGame.equals("Mega Millions") ||
                curGame.equals(ResultsFragment.twoStepGame))
            {
                activity.menuActionEnabled = false;
                isShowBallGroup = true;
            } else if (curGame.equals(ResultsFragment.pick12Game) ||
                       curGame.equals(ResultsFragment.pick3Game) ||
                       curGame.equals(ResultsFragment.pick4Game))
            {
                activity.multiDrawMode = true;
                activity.freshSelection = false;
                activity.showPayoutsGroup = true;
                activity.menuActionEnabled = false;
            } else {
                activity.prepareFrequency(id);
            }
            break;
        case R.id.reg_ball:
        case R.id.bon_ball:
            // Example: reg_ball gives "&ball=ALL_REG", which newInstance appends after the drawset
            // parameter of the frequency URL.
            activity.ballFilter = "&ball=" + (R.id.reg_ball == id ? "ALL_REG" : "ALL_BON");
            activity.prepareFrequency(id);
            break;
        default:
            break;
        }

        // Applied after the switch so that each selection hides every group its branch did not
        // turn on.
        activity.navigationView.getMenu().setGroupVisible(R.id.show_payouts,  activity.showPayoutsGroup);
        activity.navigationView.getMenu().setGroupVisible(R.id.show_drawSet,  isShowDrawGroup);
        activity.navigationView.getMenu().setGroupVisible(R.id.show_ballChoice,  isShowBallGroup);

        // Items that only reveal a sub-group pass menuActionEnabled as false here.
        activity.doMenuAction(activity.adCallback, activity.menuActionEnabled);

        // Only the draw-time items routed to frequency or payouts return false. The navigation
        // view uses this value to decide whether to mark the item as selected.
        return(ret);
    }
}
