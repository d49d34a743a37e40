/*
 * Shows payout information in a WebView by downloading a page with WebContent and reworking it
 * with jsoup. selectDrawOption picks the URL from the menu item and starts a download; getFeed
 * receives the result, calls processFeed and updates the activity's error and progress display.
 * For a draw-time item, the first download is an index page whose detail links give a second URL,
 * so processFeed starts another download that comes back through getFeed. The quick-draw-history
 * item loads its page directly.
 */
package com.valvalio.txlotto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvalio.liblotto.app.WebViewFragment;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.WebContent;
import com.valvalio.liblotto.utils.WebContent.FeedListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WaysToWinFragment extends WebViewFragment implements FeedListener {

    /**
     * Index page URL. processFeed compares mUrl with it to tell the first stage of a draw-time
     * load from the second.
     */
    final private String payoutsUrl = "http://www.txlottery.org/export/sites/lottery/Games/All_or_Nothing/index.html";
    /**
     * The latest download. It is replaced on each request and cancelled in onDestroyView.
     */
    private WebContent   feedTask;
    /**
     * Empty means no error; getFeed checks it by length.
     */
    private CharSequence errorMessage = "";
    /**
     * Menu item id from selectDrawOption. It decides which detail link is followed and whether the
     * page is rendered directly.
     */
    private int          selectedOption;

    private void processFeed() {
        String html;
        Document doc = Jsoup.parse(feedTask.mFeed);
        // Renders when the page is a final one: the history page, or a detail page where mUrl is
        // no longer the index URL.
        if (R.id.quick_draw_history == selectedOption ||
            !mUrl.equals(payoutsUrl)) {
            Elements tables = doc.select("table.large-only");
            Elements hrefs = tables.select("a");
            // Links are unwrapped, so their text stays but nothing in the WebView can be clicked
            // to navigate.
            hrefs.unwrap();
            html = tables.outerHtml();
            mWebView.loadDataWithBaseURL("file:///android_asset/",
                "<html><head>\n" +
                "<link href=\"payout.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"+
                "<style>\n" +
                "th,td {vertical-align:top; padding:0px}\n" +
                "tr:nth-child(even) {background-color:#dddddd; }\n" +
                ".large-only{background:#ffffff;width:100%;border-spacing:0px;border-collapse:separate;}\n" +
                "</style>\n" +
                "</head><body>" + html + "</body></html>",
                "text/html",
                "UTF-8",
                null);
        } else if (payoutsUrl.equals(mUrl)) {
            Elements detailLinks = doc.select("a.detailsLink");
            // mUrl becomes host plus relative href, so when the second download returns, it no
            // longer equals the index URL and gets rendered.
            mUrl = "http://www.txlottery.org";
            // Detail links are read as Morning, Day, Evening, Night. A draw without its link throws
            // IndexOutOfBoundsException, which getFeed shows as a failed load.
            switch (selectedOption) {
            case R.id.mor:
                mUrl += detailLinks.get(0).attr("href");
                break;
            case R.id.day:
                mUrl += detailLinks.get(1).attr("href");
                break;
            case R.id.eve:
                mUrl += detailLinks.get(2).attr("href");
                break;
            case R.id.ngt:
                mUrl += detailLinks.get(3).attr("href");
                break;
            // Any other item id leaves mUrl as the bare host, which is still fetched.
            default:
                break;
            }
            feedTask = new WebContent(this, mUrl);
            feedTask.execute();
        }
        // Set after both branches, including when a second download has just been started.
        mIsWebViewAvailable = true;
    }

    void selectDrawOption(int id) {
        selectedOption = id;
        // Only the part of the game's history URL before the first comma is used. Example: "a,b"
        // loads Games/a/index.html under the site path.
        if (R.id.quick_draw_history == selectedOption) {
            mUrl = "http://www.txlottery.org/export/sites/lottery/Games/" +
                   GameInfo.getGames().get(GameInfo.getCurrentGame()).getHistoryUrl().split(",")[0] +
                   "/index.html";
        } else {
            mUrl = payoutsUrl;
        }
        feedTask = new WebContent(this, mUrl);
        feedTask.execute();
    }


    @Override
    public void getFeed(boolean result) {
        // The host must be this package's ResultsActivity, or the cast throws ClassCastException.
        ResultsActivity activity = (ResultsActivity)getActivity();
        if (result) {
            errorMessage = "";
            try {
                processFeed();
            } catch (IndexOutOfBoundsException e) {
                // A missing detail link is treated the same as a failed download.
                result = false;
            }
        }
        if (!result) {
            errorMessage = getResources().getString(R.string.resultsLoadError);
            activity.showError(getResources().getText(R.string.game_resultsError));
        }
        // Content is shown only when errorMessage is empty; the progress bar is hidden in every
        // case.
        activity.setContentVisible(errorMessage.length() <= 0 , errorMessage);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup      container,
                             Bundle         savedInstanceState)
    {
        View ret = inflater.inflate(R.layout.web_view_fragment,
                                    container,
                                    false);
        mWebView = (WebView)ret.findViewById(R.id.webView);
        return ret;
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending download before the view is torn down.
        if(feedTask != null) {
            feedTask.cancel(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        ((ResultsActivity)getActivity()).progressBar.setVisibility(View.GONE);
        // The progress bar is hidden before the base onResume runs, each time the page resumes.
        super.onResume();
    }

}
