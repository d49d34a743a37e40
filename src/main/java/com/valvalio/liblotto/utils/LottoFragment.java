/*
 * Base fragment for lottery list screens. onCreateView inflates a SwipeRefreshLayout holding a
 * RecyclerView, wires a pull-to-refresh listener and installs a RecyclerAdapter whose view holders
 * come from the host activity. Subclasses supply refreshFeed and fill the list through
 * adapterClear and adapterUpdate, which look up the adapter from the view on each call.
 */
package com.valvalio.liblotto.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalio.liblotto.R;

import java.util.Collection;

public abstract class LottoFragment extends Fragment {

	private SwipeRefreshLayout swipeRefreshLayout;

	public abstract void refreshFeed();

	private void setupSwipeRefresh() {
		// The refresh listener is given this fragment.
		swipeRefreshLayout.setOnRefreshListener(new FeedRefreshListener(LottoFragment.this));
		// The refresh spinner cycles through these four colours.
		swipeRefreshLayout.setColorSchemeResources(R.color.color_primary_green, R.color.date, R.color.mb, R.color.pb);
	}

	private void setupRecyclerView() {
		RecyclerView recyclerView = (RecyclerView) swipeRefreshLayout.findViewById(R.id.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// The host activity must implement RecyclerAdapter.GetViewHolder, or this cast fails.
		recyclerView.setAdapter(new RecyclerAdapter((RecyclerAdapter.GetViewHolder) getActivity()));
	}

	public void adapterClear() {
		RecyclerAdapter adapter = getRecyclerAdapter();
		if (adapter != null) {
			// Empties the backing list in place and redraws; if there is no adapter, nothing
			// happens.
			adapter.getArrayList().clear();
			adapter.notifyDataSetChanged();
		}
	}

	public void adapterUpdate(Collection data) {
		RecyclerAdapter adapter = getRecyclerAdapter();
		if (adapter != null) {
			// Appends rather than replaces, so a caller that wants a fresh list calls adapterClear
			// first.
			adapter.getArrayList().addAll(data);
			adapter.notifyDataSetChanged();
		}
	}

	protected void addRecycleViewListener (RecyclerView.OnItemTouchListener listener) {
		RecyclerView recyclerView = getRecyclerView();
		if (recyclerView != null) {
			recyclerView.addOnItemTouchListener(listener);
		}
	}

	protected RecyclerAdapter getRecyclerAdapter() {
		RecyclerAdapter adapter = null;
		RecyclerView recyclerView = getRecyclerView();
		if (recyclerView != null) {
			adapter = (RecyclerAdapter) recyclerView.getAdapter();
		}
		return adapter;
	}

	public RecyclerView getRecyclerView(){
		// Searches the inflated layout on each call, so onCreateView must already have run.
		return (RecyclerView) swipeRefreshLayout.findViewById(R.id.recyclerView);
	}

	protected SwipeRefreshLayout getSwipeRefreshLayout() {
		return swipeRefreshLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container itself.
		swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.lotto_fragment, container, false);
		setupSwipeRefresh();
		setupRecyclerView();
		return swipeRefreshLayout;
	}

}
