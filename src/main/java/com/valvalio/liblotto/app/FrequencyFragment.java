/*
 * Renders selected center blocks of a downloaded page in the web view. It keeps the download,
 * error handling and layout inherited from PayoutsFragment and overrides only how the fetched HTML
 * becomes the displayed page. The feed is parsed with Jsoup, trimmed, restyled and loaded with the
 * app's asset folder as base URL.
 */
package com.valvalio.liblotto.app;

import android.os.Bundle;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FrequencyFragment extends PayoutsFragment {
    public static FrequencyFragment newInstance(String url) {
        final FrequencyFragment fragment = new FrequencyFragment();
        final Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onContentDownloaded() {
        // parse dom
        final Document doc = Jsoup.parse(webContent.mFeed);
        final Elements items = doc.select("center");
        // add custom css
        final String head = "<html><head>\n" +
                "<link href=\"payout.css\" rel=\"stylesheet\" type=\"text/css\"/>\n" +
                "<style>\n" +
                "th,td {vertical-align:top}\n" +
                "h2 {text-align:center}\n" +
                "tr:nth-child(even) {background-color:#dddddd; }\n" +
                "</style>\n" +
                "</head><body>";
        // build custom html
        final StringBuilder frequency = new StringBuilder("<br>");
        // The three removals need at least three center elements; with fewer, removing from an
        // empty Elements list throws IndexOutOfBoundsException.
        items.remove(0); // remove first unused center element
        items.remove(0); // remove second unused center element
        items.remove(items.size()-1); // remove last unused center element
        // Removing "/imgs/" leaves bare image file names, which resolve against the asset base URL
        // used below. The color edit replaces every occurrence of ff0000 in the markup with
        // 2979ff.
        frequency.append(items.outerHtml()
                .replace("/imgs/", "")
                .replace("ff0000", "2979ff"));


        final String pagestart = head+
                frequency.toString()+
                "</body></html>";

        // The asset base URL is what lets the relative payout.css link and the image names load
        // from the bundled assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", pagestart, "text/html", "UTF-8", null);
        // set flag
        mIsWebViewAvailable = true;
    }

}
