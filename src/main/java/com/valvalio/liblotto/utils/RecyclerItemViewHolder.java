/*
 * Base view holder for result rows. It draws lottery numbers as a row of ball TextViews, plus an
 * optional coloured bonus ball. getIds turns a typed-array resource of view ids into the matching
 * TextViews, and show_balls fills them from a whitespace-separated string. The populateRow
 * overloads combine these with title and caption text. Subclasses implement setItem and must
 * assign resources before bonus runs.
 */
package com.valvalio.liblotto.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.liblotto.R;

public abstract class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
	public Resources resources;

	/**
	 * Reads each typed-array entry as a resource id, using 0 when an entry is not one, then finds
	 * that view under v. The array is recycled before the lookups because only the ids are needed
	 * after that.
	 */
	public static TextView[] getIds(int resIds, View v, Resources res) {
		TypedArray balls = res.obtainTypedArray(resIds);
		int[] ids = new int[balls.length()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = balls.getResourceId(i, 0);
		}
		balls.recycle();
		TextView[] views = new TextView[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = (TextView) v.findViewById(ids[i]);
		}
		return views;
	}

	public static void hide_balls(TextView[] views) {
		for (TextView view : views) {
			view.setVisibility(View.GONE);
		}
	}

	public RecyclerItemViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void setItem(GameData game);

	public void bonus(String title, String bonus, TextView bonusView) {
		// A null or empty bonus hides the bonus view instead.
		if ((bonus != null) && (!bonus.isEmpty())) {
			Drawable ball = resources.getDrawable(R.drawable.ball);
			// Only a title exactly equal to "Powerball" gets the pb colour; every other title gets
			// mb.
			int color = (title.compareTo("Powerball") == 0) ? resources.getColor(R.color.pb) : resources.getColor(R.color.mb);
			// Sized like the ball drawable, filled with one solid colour (both gradient stops are
			// the same) and outlined with a 1-pixel stroke.
			GradientDrawable bonusBall = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { color, color });
			bonusBall.setSize(ball.getMinimumWidth(), ball.getIntrinsicHeight());
			bonusBall.setShape(GradientDrawable.OVAL);
			bonusBall.setStroke(1, resources.getColor(R.color.stroke));
			bonusView.setBackgroundDrawable(bonusBall);
			bonusView.setText(bonus);
			bonusView.setVisibility(View.VISIBLE);
		} else {
			bonusView.setVisibility(View.GONE);
		}
	}

	public void hideRow(TextView titleView, TextView bonusView, TextView ruleView) {
		titleView.setVisibility(View.GONE);
		if (bonusView != null) {
			bonusView.setVisibility(View.GONE);
		}
		ruleView.setVisibility(View.GONE);
	}

	/**
	 * Places the title below view id, shows the title and the caption, and always calls bonus, so
	 * rowOneBonus must not be null.
	 */
	public void populateRow(String title, int id, TextView titleView, String labelOne, TextView[] rowOne, String valueOne,
			TextView rowOneBonus, String valueBonus, TextView rowOneTitle, String textOne) {
		putBelow(titleView, id);
		titleView.setText(labelOne);
		titleView.setVisibility(View.VISIBLE);
		show_balls(valueOne.split("\\s+"), rowOne);
		bonus(title, valueBonus, rowOneBonus);
		rowOneTitle.setText(textOne);
		rowOneTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Works like the first overload, but skips a null bonus view or a null second caption view.
	 */
	public void populateRow(String title, int id, TextView titleView, String labelOne, TextView[] rowOne, String valueOne,
			TextView rowBonus, String valueBonus, TextView rowOneTitle, String textOne, TextView rowTwoTitle, String textTwo) {
		putBelow(titleView, id);
		titleView.setText(labelOne);
		titleView.setVisibility(View.VISIBLE);
		show_balls(valueOne.split("\\s+"), rowOne);
		if (rowBonus != null) {
			bonus(title, valueBonus, rowBonus);
		}
		rowOneTitle.setText(textOne);
		rowOneTitle.setVisibility(View.VISIBLE);
		if (rowTwoTitle != null) {
			rowTwoTitle.setText(textTwo);
			rowTwoTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only sets text; it applies no layout rule and changes no visibility, so the views must
	 * already be shown.
	 */
	public void populateRow(String title, TextView titleView, String labelOne, TextView[] rowOne, String valueOne, TextView rowBonus,
			String valueBonus, TextView rowOneTitle, String textOne, TextView rowTwoTitle, String textTwo) {
		titleView.setText(labelOne);
		show_balls(valueOne.split("\\s+"), rowOne);
		if (rowBonus != null) {
			bonus(title, valueBonus, rowBonus);
		}
		rowOneTitle.setText(textOne);
		rowTwoTitle.setText(textTwo);
	}

	public void putBelow(TextView view, int id) {
		// The view must sit in a RelativeLayout. BELOW is added to the rules it already has.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.addRule(RelativeLayout.BELOW, id);
		view.setLayoutParams(params);
	}

	/**
	 * Views beyond the number of values are left untouched, and more values than views throws
	 * ArrayIndexOutOfBoundsException. A leading space yields an empty first value: " 4 17 23" puts
	 * "" in the first ball and the three numbers in the next three.
	 */
	public void show_balls(String[] values, TextView[] views) {
		for (int i = 0; i < values.length; i++) {
			views[i].setText(values[i]);
			views[i].setVisibility(View.VISIBLE);
		}
	}

}
