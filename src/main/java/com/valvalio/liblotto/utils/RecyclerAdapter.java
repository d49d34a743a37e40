/*
 * RecyclerView adapter over an untyped list of GameData items. Its view holders come from a
 * GetViewHolder factory, which LottoFragment takes from its host activity, and they must be
 * RecyclerItemViewHolder instances.
 */
package com.valvalio.liblotto.utils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {

	public interface GetViewHolder {
		RecyclerView.ViewHolder getViewHolder(ViewGroup v);
	}

	private final List mItems;
	private final GetViewHolder viewHolderFactory;

	public RecyclerAdapter(GetViewHolder factory) {
		this.mItems = new ArrayList();
		this.viewHolderFactory = factory;
	}

	/**
	 * Returns the live backing list. Callers that change it must then call notifyDataSetChanged.
	 */
	public List getArrayList() {
		return mItems;
	}

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	/**
	 * Items must be GameData and holders must be RecyclerItemViewHolder, or these casts fail.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((RecyclerItemViewHolder) holder).setItem((GameData) mItems.get(position));

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return viewHolderFactory.getViewHolder(viewGroup);
	}

}
