/*
 * Adds web loading to LottoFragment. refreshFeed shows the spinner and starts a WebContent fetch
 * of mUrl, and the result comes back through getFeed. getFeed either runs the subclass's
 * onContentDownloaded or records a no-data message. It then updates the host ResultsActivity's
 * content and progress views and stops the spinner.
 */
package com.valvalio.liblotto.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.app.ResultsActivity;

public abstract class LottoFragmentWeb extends LottoFragment implements WebContent.FeedListener {

	protected String mUrl;
	protected WebContent webContent;
	protected CharSequence contentError = "";
	protected boolean isContentLoaded;

	@Override
	public void getFeed(boolean isContentLoaded) {
		ResultsActivity activity = (ResultsActivity) getActivity();
		if (isContentLoaded) {
			contentError = "";
			onContentDownloaded();
		} else {
			contentError = getResources().getString(R.string.nodata);
			activity.showError(getResources().getText(R.string.snack_nodata));
		}
		// An empty contentError means success, and the content is shown only in that case.
		activity.setContentVisible(contentError.length() > 0 ? false : true, contentError);
		activity.progressBar.setVisibility(View.GONE);
		SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
		swipeRefreshLayout.setRefreshing(false);
		this.isContentLoaded = isContentLoaded;
	}

	protected abstract void buildData();

	protected abstract void onContentDownloaded();

	@Override
	public void onDestroyView() {
		// Cancels any outstanding fetch when the view is destroyed.
		if (webContent != null) {
			webContent.cancel(true);
		}
		super.onDestroyView();
	}

	@Override
	public void refreshFeed() {
		SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
		}
		// A new WebContent is created on each refresh, so mUrl must already be set.
		webContent = new WebContent(LottoFragmentWeb.this, mUrl);
		webContent.execute();
	}

}
