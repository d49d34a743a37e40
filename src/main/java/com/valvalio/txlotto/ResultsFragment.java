/*
 * Adapts the shared results fragment to this lottery's results page. It reads game names from
 * string resources into static fields that the rest of the package compares against, and extracts
 * each game's date, numbers and bonus ball from jsoup elements by CSS class. putData adds one
 * GameSet per draw, or four for the Pick games, stepping through sibling elements.
 * setupItemClickListener wires taps on the list to RecycleTouchListener.
 */
package com.valvalio.txlotto;

import android.os.Bundle;
import android.view.GestureDetector;

import com.valvalio.liblotto.utils.GameData;
import com.valvalio.liblotto.utils.GameInfo;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ResultsFragment extends com.valvalio.liblotto.app.ResultsFragment {

    /**
     * Static so the listeners and the activity can compare against these names without an
     * instance. They stay null until onCreate runs, and each onCreate reloads them.
     */
    static String lottoGame;
    static String twoStepGame;
    static String texasCashGame;
    static String pick12Game;
    static String pick3Game;
    static String pick4Game;
    static String cash5Game;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lottoGame = getResources().getText(R.string.lottery).toString();
        twoStepGame = getResources().getText(R.string.two_step).toString();
        texasCashGame = getResources().getText(R.string.texas_cash).toString();
        pick12Game = getResources().getText(R.string.pick12).toString();
        pick3Game = getResources().getText(R.string.pick3).toString();
        pick4Game = getResources().getText(R.string.pick4).toString();
        cash5Game = getResources().getText(R.string.cash5).toString();
    }

    // Builds the draw date label; the index selects the draw time prefix.
    public String getDate(final Element e, final int type) {
        String  resDate;
        Elements dp = e.getElementsByClass("resultsDrawDate");
        switch (type) {
        case 0:
            // Only the first draw of a Pick game gets the "Morning: " label; single-draw games get
            // the bare date.
            resDate  = (mGame.compareTo(ResultsFragment.pick3Game) == 0 ||
                        mGame.compareTo(ResultsFragment.pick4Game) == 0 ||
                        mGame.compareTo(ResultsFragment.pick12Game) == 0) ?
                       "Morning: " : "";
            resDate += formatDate(dp.text());
            break;
        case 1:
            // Type order is 0 Morning, 1 Evening, 2 Day, 3 Night. putData passes them in page
            // order: 0, then 2, then 1, then 3.
            resDate = "Evening: " + formatDate(dp.text());
            break;
        case 2:
            resDate = "Day: " + formatDate(dp.text());
            break;
        case 3:
            resDate = "Night: " + formatDate(dp.text());
            break;
        default:
            // Any other type yields a null date.
            resDate = null;
            break;
        }
        return(resDate);
    }

    @Override
    public String getDate(Element e, String date) {
        // This overload always returns null.
        return null;
    }

    @Override
    public String getMb(final Element e) {
        String bonusClass;
        // Bonus class is chosen by game. Example: Mega Millions reads the text of sprite-ball-gold
        // elements, and Pick 3 and Pick 4 read the sum ball. Other games have no bonus, so the
        // method returns null.
        if (mGame.compareTo("Powerball") == 0 ||
            mGame.compareTo(ResultsFragment.twoStepGame) == 0) {
            bonusClass = "sprite-ball-red";
        } else if (mGame.compareTo("Mega Millions") == 0) {
            bonusClass = "sprite-ball-gold";
        } else if (mGame.compareTo(ResultsFragment.pick3Game) == 0 ||
                   mGame.compareTo(ResultsFragment.pick4Game) == 0) {
            bonusClass = "sprite-ball-sum";
        } else {
            bonusClass = null;
        }
        return((bonusClass != null) ? e.getElementsByClass(bonusClass).text() : null);
    }

    @Override
    public String getRes(final Element e) {
        // Each select keeps only the ins elements lacking one special ball class, so the result is
        // the text of the main numbers. jsoup's Elements.text joins them with spaces.
        return(e.getElementsByClass("resultsRow")
                   // Skip the bonus, multiplier and sum balls.
                   .select("ins:not(.sprite-ball-gold)")
                   .select("ins:not(.sprite-ball-multiplier)")
                   .select("ins:not(.sprite-ball-red)")
                   .select("ins:not(.sprite-ball-sum)")
                   .text());
    }

    @Override
    public void putData(Element e) {
        List<GameData.GameSet> gs;
        // This is the game's stored set list in GameInfo, appended to in place, so repeated calls
        // accumulate sets.
        gs = GameInfo.getGames().get(mGame).getGameSets();
        // Get and process date on first queued set
        gs.add(new GameData.GameSet(getDate(e, 0), getMul(e), getRes(e), getMb(e), getNext(e), getPrz(e)));
        if (mGame.compareTo(ResultsFragment.pick3Game) == 0 ||
            mGame.compareTo(ResultsFragment.pick4Game) == 0 ||
            mGame.compareTo(ResultsFragment.pick12Game) == 0)
        {
            // Each later draw sits two siblings further on: Morning at e, Day at e+2, Evening at
            // e+4 and Night at e+6.
            e = e.nextElementSibling();
            e = e.nextElementSibling();
            gs.add(new GameData.GameSet(getDate(e, 2), getMul(e), getRes(e), getMb(e), getNext(e), getPrz(e)));
            e = e.nextElementSibling();
            e = e.nextElementSibling();
            gs.add(new GameData.GameSet(getDate(e, 1), getMul(e), getRes(e), getMb(e), getNext(e), getPrz(e)));
            e = e.nextElementSibling();
            e = e.nextElementSibling();
            gs.add(new GameData.GameSet(getDate(e, 3), getMul(e), getRes(e), getMb(e), getNext(e), getPrz(e)));
        }
    }

    @Override
    protected void setupItemClickListener() {
        GestureDetector mGestureDetector;
        // The detector wraps GestureListener, whose onSingleTapUp returns true;
        // RecycleTouchListener uses that as the tap test.
        mGestureDetector = new GestureDetector(getActivity(), new GestureListener(this));
        addRecycleViewListener(new RecycleTouchListener(this, mGestureDetector));
    }
}
