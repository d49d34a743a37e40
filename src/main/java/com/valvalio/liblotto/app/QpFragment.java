/*
 * Generates random quick-pick number sets for the current game and shows them through a list
 * adapter. qp stores the picker's upper bound and either opens a number picker now or waits for
 * onResume. The picker's genGames callback stores the chosen game count and calls refreshFeed.
 * refreshFeed clears the shared static list, runs buildData and passes the list to the adapter,
 * turning the swipe-refresh spinner on and then off. buildData takes the count, number range,
 * uniqueness and bonus range from the game's QpInfo.
 */
package com.valvalio.liblotto.app;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalio.liblotto.utils.GameData;
import com.valvalio.liblotto.utils.GameFullData;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.LottoFragment;
import com.valvalio.liblotto.utils.NumberPickerFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QpFragment extends LottoFragment
        implements NumberPickerFragment.qpListener {
    /**
     * Static, like maxNumber and quickPicks, so the value is shared across instances and survives
     * view recreation.
     */
    private static int gameCount = 0;
    private static int maxNumber = 0;
    /**
     * Holds the last generated batch; onCreateView re-binds it when it is not empty.
     */
    private static final List quickPicks = new ArrayList<GameData>();
    private boolean showPickerOnResume = false;

    /**
     * Both ends are inclusive: with min 1 and max 49, range is 49, nextInt gives 0 to 48, and
     * adding min gives 1 to 49. A new Random is created on every call.
     */
    private int randomInRange(final int min, final int max) {
        final Random rand = new Random();
        final int range = (max - min) + 1;
        return (rand.nextInt(range) + min);
    }
    private void showNumberPicker(final boolean show) {
        // Pop up Dialog to get number of games to generate
        if (show) {
            final NumberPickerFragment newFragment = new NumberPickerFragment();
            final Bundle args = new Bundle();
            args.putInt("max", maxNumber);
            newFragment.setArguments(args);
            newFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "numPicker");
        }

    }

    public void buildData() {
        final String game = GameInfo.getCurrentGame();
        final GameFullData lotto = GameInfo.getGames().get(game);
        final GameFullData.QpInfo qpi = lotto.getQpInfo();
        // With gameCount still 0, no sets are generated and the list stays empty.
        for (int i = 0; i < gameCount; i++) {

            final List<Integer> qpNums = new ArrayList<Integer>();
            final StringBuilder gamepicks = new StringBuilder();

            for (int j = 0; j < qpi.getCount(); j++) {
                final int nextNum = randomInRange(qpi.getRegLow(), qpi.getRegHi());
                // A duplicate is redrawn by undoing the increment. The range from getRegLow to
                // getRegHi must hold at least getCount() values when isUnique is true, or this
                // loop cannot finish.
                if (qpi.isUnique() && qpNums.contains(nextNum)) {
                    j--;
                    continue;
                }
                qpNums.add(nextNum);

            }
            // Numbers are sorted ascending before they are joined into text.
            Collections.sort(qpNums);
            for (int k = 0; k < qpNums.size(); k++) {
                gamepicks.append(Integer.toString(qpNums.get(k)));
                // Adds a space only between numbers: with count 3 and picks 5, 12 and 40 the text
                // is "5 12 40", with no trailing space.
                if (k < qpi.getCount()-1) {
                    gamepicks.append(" ");
                }
            }
            String bonus = null;
            // A bonus number is drawn only when getBonusHi is positive; otherwise it stays null in
            // the set.
            if (qpi.getBonusHi() > 0) {
                bonus = Integer.toString(randomInRange(qpi.getBonusLow(), qpi.getBonusHi()));
            }
            final GameData data = new GameData();
            data.setGame(game);
            // Labels are 1-based, so the first set is "Quick Pick #1".
            data.getGameSets().add(new GameData.GameSet("Quick Pick #" + Integer.toString(i+1),
                    null,
                    gamepicks.toString(),
                    bonus,
                    null,
                    null));
            // Each game becomes its own GameData holding one set. Because refreshFeed clears the
            // list before calling buildData, the list holds only this batch.
            quickPicks.add(data);
        }
    }

    public void clearGames() {
        quickPicks.clear();
        adapterClear();
    }

    @Override
    public void genGames(int i) {
        // The count comes from the number picker and is read by buildData during the refresh.
        gameCount = i;
        refreshFeed();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        if (quickPicks.size() > 0) { // check to see if data was saved
            adapterUpdate(quickPicks);
        }
        return v;
    }

    /**
     * max becomes the picker's upper bound. When withoutAd is true the picker shows now; otherwise
     * it waits for onResume.
     */
    public void qp(int max, boolean withoutAd) {
        maxNumber = max;
        showPickerOnResume = !withoutAd;
        // With withoutAd true the picker opens now and the resume flag is false. With false,
        // nothing shows now and onResume opens the picker once.
        showNumberPicker(withoutAd);
    }
    @Override
    public void onResume() {
        // Pop up Dialog to get number of games to generate
        showNumberPicker(showPickerOnResume);
        // Reset so the picker appears only on the first resume after qp.
        showPickerOnResume = false;
        super.onResume();
    }

    @Override
    public void refreshFeed() {
        // The layout may be null, so both spinner updates are guarded; generation runs
        // synchronously between them.
        final SwipeRefreshLayout mSwipeRefreshLayout = getSwipeRefreshLayout();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        clearGames();
        buildData();
        // update the adapter
        adapterUpdate(quickPicks);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
