/*
 * Holds one game's name and an ordered list of its draws. The list is created once and never
 * replaced, so code elsewhere, such as the test setup that clears every game's sets, changes it
 * through getGameSets. Each GameSet is fixed once it is built.
 */
package com.valvalio.liblotto.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One game and its draws. A game shown with several draws a day holds one set per draw.
 */
public class GameData {
	private String game;
	/**
	 * This is final and handed out by reference, so clearing or adding through the getter is the
	 * only way to change a game's draws.
	 */
	private final List<GameSet> gameSets = new ArrayList<GameSet>();

	public String getGame() {
		return game;
	}

	public void setGame(String game) {
		this.game = game;
	}

	/**
	 * Returns the live list, so callers add and clear sets in place.
	 */
	public List<GameSet> getGameSets() {
		return gameSets;
	}

	/**
	 * One draw: any part may be null when the row does not show it.
	 */
	public static class GameSet {
		private final String date;
		private final String multiplier;
		private final String results;
		private final String bonus;
		private final String next;
		private final String prize;

		public GameSet(String date, String multiplier, String results, String bonus, String next, String prize) {
			this.date = date;
			this.multiplier = multiplier;
			this.results = results;
			this.bonus = bonus;
			this.next = next;
			this.prize = prize;
		}

		public String getDate() {
			return date;
		}

		public String getMultiplier() {
			return multiplier;
		}

		public String getResults() {
			return results;
		}

		public String getBonus() {
			return bonus;
		}

		public String getNext() {
			return next;
		}

		public String getPrize() {
			return prize;
		}
	}
}
