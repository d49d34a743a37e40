/*
 * Game-specific subclass of the shared results activity. It supplies row view holders and the
 * fragment for each pager page, installs NavigationItemListener, and holds the menu state that the
 * listener and the prepare methods share. Each prepare method stores an AdClosedCallback in
 * adCallback, which NavigationItemListener passes to doMenuAction; the callback then moves the
 * pager. The frequency chart options are set from the menu before the frequency page is built, and
 * drawSet and ballFilter are cleared once used.
 */
package com.valvalio.txlotto;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvalio.liblotto.app.FrequencyFragment;
import com.valvalio.liblotto.app.QpFragment;
import com.valvalio.liblotto.app.ResultsActivity.ResType;
import com.valvalio.liblotto.app.ResultsActivityAds;
import com.valvalio.liblotto.app.ResultsActivityAds.AdClosedCallback;
import com.valvalio.liblotto.app.WebViewFragment;
import com.valvalio.liblotto.utils.GameInfo;

public class ResultsActivity extends ResultsActivityAds {

    /**
     * Ball-choice query suffix. It stays empty unless a regular or bonus ball item was chosen, and
     * is appended after drawSet.
     */
    String    ballFilter              = "";
    /**
     * Draw set number as text ("0", "1" or "2"), used by the next frequency page build.
     */
    String    drawSet                 = "";
    boolean   showPayoutsGroup;
    boolean   menuActionEnabled;
    AdClosedCallback adCallback;
    /**
     * When true, the next draw-time item loads history. The payouts and draw-set menu paths clear
     * it before asking for a draw time.
     */
    boolean   freshSelection          = true;
    // multiDrawMode - 'true' if in a multi drawing menu item selected
    // Used in navigationItemSelected processing to determine if frequency
    // or payouts should be selected.
    boolean   multiDrawMode           = false;
    /**
     * Game code for the frequency URL, kept across page builds. Games not matched in RES_FREQUENCY
     * keep the previous code; for Pick games that is the code prepareFrequency builds.
     */
    private   String frequencyCode    = "MUPB";

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent)
    {
        return(RecyclerItemViewHolder.newInstance(
                   LayoutInflater.from(parent.getContext())
                       .inflate(R.layout.recyclerview_item, parent, false),
                   getResources()));
    }

    @Override
    public Fragment newInstance(int page) {
        Fragment fragment;
        ResType  pageType;
        // page is the pager position and must be a valid ResType ordinal; any other value throws
        // ArrayIndexOutOfBoundsException.
        pageType = ResType.values()[page];
        switch(pageType) {
        case RES_LATEST:
            fragment = new ResultsFragment();
            break;
        case RES_QP:
            fragment = new QpFragment();
            break;
        // Odds and payouts pages are built the same way.
        case RES_ODDS:
            // fall through ...
        case RES_PAYOUTS:
            String game = GameInfo.getCurrentGame();
            if (game.equals(ResultsFragment.pick3Game) || game.equals(ResultsFragment.pick4Game)) {
                fragment = WebViewFragment.newInstance(
                    "file:///android_asset/" + game + ".html");
            } else {
                fragment = new WaysToWinFragment();
            }
            break;
        case RES_HISTORY:
            fragment = new HistoryFragment();
            break;
        case RES_FREQUENCY:
            // Fixed codes are chosen here by game name. Pick games are not listed, so their code
            // comes from prepareFrequency.
            String curGame = GameInfo.getCurrentGame();
            if ("Powerball".equals(curGame)) {
                frequencyCode = "MUPB";
            } else if ("Mega Millions".equals(curGame)) {
                frequencyCode = "MUMM";
            } else if (ResultsFragment.lottoGame.equals(curGame)) {
                frequencyCode = "TXLOT";
            } else if (ResultsFragment.cash5Game.equals(curGame)) {
                frequencyCode = "TXCASH5";
            } else if (ResultsFragment.texasCashGame.equals(curGame)) {
                frequencyCode = "TXTC";
            } else if (ResultsFragment.twoStepGame.equals(curGame)) {
                frequencyCode = "TXTWOSTEP";
            }

            String freqStart = getResources().getString(R.string.url);
            // Example: drawSet "1" with the regular ball gives a URL ending
            // "&drawset=1&ball=ALL_REG"; with neither set it ends "&drawset=".
            String freqUrl = freqStart + "/apps/freq-chart.php?state=TX" +
                                             "&game="       + frequencyCode +
                                             "&tb_state=TX" +
                                             "&tb_links="   +
                                             "&tb_country=US" +
                                             "&tb_lang=0" +
                                             "&drawset=" + drawSet + ballFilter;
            // Clearing these makes the chart options apply to one page build only.
            drawSet = "";
            ballFilter = "";
            fragment = FrequencyFragment.newInstance(freqUrl);
            break;
        default:
            // Any other page type yields a null fragment.
            fragment = null;
        }
        return fragment;
    }

    // override setupNav to setup navigation listener
    @Override
    protected void setupNav() {
        // The base setup runs first, and then this listener is installed on the navigation view.
        super.setupNav();
        // Setup navigation listener here ...
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    // Prepare for frequency chart
    final void prepareFrequency(final int menuId) {
        // For Pick games the code combines draw time and game. Example: day on Pick 3 gives "TX" +
        // "DAY" + "3" = "TXDAY3". A menuId that is not a draw time adds nothing, which gives
        // "TX3".
        String curGame = GameInfo.getCurrentGame();
        if (curGame.equals(ResultsFragment.pick12Game) ||
            curGame.equals(ResultsFragment.pick3Game)  ||
            curGame.equals(ResultsFragment.pick4Game))
        {
            StringBuilder sb = new StringBuilder(20);
            switch(menuId) {
            case R.id.mor:
                sb.append("MOR");
                break;
            case R.id.day:
                sb.append("DAY");
                break;
            case R.id.eve:
                sb.append("EVE");
                break;
            case R.id.ngt:
                sb.append("NGT");
                break;
            default:
                break;
            }
            if (curGame.equals(ResultsFragment.pick12Game)) {
                sb.append("12");
            } else if (curGame.equals(ResultsFragment.pick3Game)) {
                sb.append("3");
            } else if (curGame.equals(ResultsFragment.pick4Game)) {
                sb.append("4");
            }
            frequencyCode = "TX" + sb.toString();
        }
        // The callback is stored for every game; only the frequency code differs.
        adCallback = new FrequencyAdClosedCallback(this);
    }

    // Prepare for payouts
    final void preparePayouts(final int menuId) {
        // menuId is carried to WaysToWinFragment.selectDrawOption.
        adCallback = new PayoutsAdClosedCallback(this, menuId);
    }

    // Prepare for history
    final boolean prepareHistory(final int menuId) {
        boolean ret;
        String  curGame = GameInfo.getCurrentGame();
        ret = true;
        // latestResults on a Pick game stores no callback and reveals the draw-time group,
        // returning true. Every other case stores a history callback and returns false.
        if(R.id.latestResults == menuId &&
           (curGame.compareTo(ResultsFragment.pick3Game) == 0 ||
            curGame.compareTo(ResultsFragment.pick4Game) == 0 ||
            curGame.compareTo(ResultsFragment.pick12Game) == 0))
        {
            showPayoutsGroup  = true;
            menuActionEnabled = false;
        } else {
            adCallback = new HistoryAdClosedCallback(this, menuId);
            ret = false;
        }
        return (ret);
    }

    @Override
    protected void showContent() {
        setGameInfo(2131361794, 2131361795, 2131361798);
        // The results and history base URLs are read from string resources and set before the base
        // showContent runs.
        GameInfo.setUrl(getResources().getString(R.string.url_results));
        GameInfo.setHistoryBaseUrl(getResources().getString(R.string.url_history));
        super.showContent();
    }
}
