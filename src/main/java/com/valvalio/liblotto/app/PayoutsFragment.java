/*
 * Downloads a page with WebContent each time the view is created and shows a reformatted copy in a
 * WebView. getFeed is the download callback. On success it calls onContentDownloaded, which
 * subclasses override to build their own HTML; on failure it shows an error. In either case it
 * updates content visibility and hides the progress bar. The default build pairs each h2 heading
 * with the inner HTML of the datagrid div at the same index and wraps the result in inline CSS
 * plus a stylesheet link resolved from the app assets.
 */
package com.valvalio.liblotto.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.utils.WebContent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class PayoutsFragment extends WebViewFragment
        implements WebContent.FeedListener {
    /**
     * Created in onCreateView; its mFeed holds the downloaded HTML that onContentDownloaded
     * parses, and onDestroyView cancels it.
     */
    protected WebContent webContent;
    /**
     * An empty value means the last download succeeded; its length decides whether content or the
     * error is shown.
     */
    protected CharSequence contentError = "";
    /**
     * Holds the result of the most recent download.
     */
    protected boolean isContentLoaded;

    public static PayoutsFragment newInstance(String url) {
        final PayoutsFragment fragment = new PayoutsFragment();
        final Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getFeed(boolean result) {
        // The cast requires the host to be a ResultsActivity.
        final ResultsActivity activity = (ResultsActivity) getActivity();
        // download was sucessful
        if (result) {
            contentError = "";
            onContentDownloaded();
        } else {
            // no content
            contentError = getResources().getString(R.string.nodata);
            activity.showError(getResources().getText(R.string.snack_nodata));
        }
        // update layout
        activity.setContentVisible(contentError.length() > 0 ? false : true,
                contentError);
        // clear process bar
        activity.progressBar.setVisibility(View.GONE);
        // keep flag
        isContentLoaded = result;
    }

    protected void onContentDownloaded() {
        // parse dom
        final Document doc = Jsoup.parse(webContent.mFeed);
        final Elements h2 = doc.select("h2");
        final Elements grids = doc.select("div.datagrid");
        // build custom html
        final StringBuilder sb = new StringBuilder("<br>");
        // Headings and grids are matched by index. There must be at least as many datagrid divs as
        // h2 elements, or grids.get throws IndexOutOfBoundsException; extra grids are ignored.
        for (int i = 0; i < h2.size(); i++) {
            sb.append(h2.get(i).outerHtml() +
                    grids.get(i).html());
        }
        // add custom css
        final String head = "<html><head>\n" +
                "<link href=\"payout.css\" rel=\"stylesheet\" type=\"text/css\"/>\n" +
                "<style>\n" +
                "th,td {vertical-align:top}\n" +
                "h2 {text-align:center}\n" +
                "tr:nth-child(even) {background-color:#dddddd; }\n" +
                "</style>\n" +
                "</head><body>";

        final String pagestart = head+
                sb.toString()+
                "</body></html>";

        // The asset base URL makes the relative payout.css link load from the bundled assets.
        mWebView.loadDataWithBaseURL("file:///android_asset/", pagestart, "text/html", "UTF-8", null);
        // set flag
        mIsWebViewAvailable = true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // get url
        mUrl = getArguments().getString("URL");
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.webview_fragment, container, false);
        // setup webview
        mWebView = (WebView) view.findViewById(R.id.webviewtool);
        // download content
        webContent = new WebContent(this, mUrl);
        // A new download starts whenever the view is created, including after the fragment's view
        // is recreated.
        webContent.execute();
        return view;
    }

    @Override
    public void onResume() {
        final ResultsActivity activity = (ResultsActivity) getActivity();
        activity.progressBar.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // cancel download thread
        if (webContent != null) {
            // cancel(true) may interrupt a running download, so getFeed should not touch a
            // destroyed view.
            webContent.cancel(true);
        }
        super.onDestroyView();
    }
}
