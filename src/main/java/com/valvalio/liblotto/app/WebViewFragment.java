/*
 * Shows a page in a WebView: newInstance stores the URL in the arguments, and onCreateView reads
 * it back, inflates the layout and loads it. mIsWebViewAvailable is true from onCreateView until
 * onDestroyView, and loadUrl uses the view only within that window; onDestroy releases the
 * WebView.
 */
package com.valvalio.liblotto.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvalio.liblotto.R;

public class WebViewFragment extends Fragment {
    protected WebView mWebView;
    protected boolean mIsWebViewAvailable;
    /**
     * Static, so the last fragment to create its view sets the value for all instances.
     */
    protected static String mUrl;

    private WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);

        return fragment;
    }

    public void loadUrl(String url) {
        if (mIsWebViewAvailable) getWebView().loadUrl(url);
        else Log.w("WebViewFragment", "WebView cannot be found. Check the view and fragment have been loaded.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        mUrl = bundle.getString("URL");

        View view = inflater.inflate(R.layout.webview_fragment, container, false);

        mWebView = (WebView) view.findViewById(R.id.webviewtool);
        mWebView.loadUrl(mUrl);

        mIsWebViewAvailable = true;

        return view;
    }

    /**
     * Each resume hides the host activity's progress bar, which needs a ResultsActivity host.
     */
    @Override
    public void onResume() {
        ((ResultsActivity)getActivity()).progressBar.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView!=null) {
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    public void showHtml(String html) {
        // Unlike loadUrl, this skips the availability check and loads the HTML as UTF-8.
        mWebView.loadData(html, "text/html; charset=UTF-8", null);
    }
}
