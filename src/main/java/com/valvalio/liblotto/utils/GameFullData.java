/*
 * Extends GameData with two values that are set after construction: a history location string and
 * the QpInfo bounds used for quick picks. Both stay null until their setters run, so readers must
 * allow for a game whose history or quick pick info was never set.
 */
package com.valvalio.liblotto.utils;

/**
 * A game as GameInfo registers it: its draws plus where its history lives and how its quick
 * picks are made.
 */
public class GameFullData extends GameData {
	private String historyUrl;
	private QpInfo qpInfo;

	/**
	 * "<Games folder>,<history file stem>".
	 */
	public String getHistoryUrl() {
		return historyUrl;
	}

	public void setHistoryUrl(String historyUrl) {
		this.historyUrl = historyUrl;
	}

	public QpInfo getQpInfo() {
		return qpInfo;
	}

	public void setQpInfo(QpInfo qpInfo) {
		this.qpInfo = qpInfo;
	}

	/**
	 * count numbers from regLow to regHi, all different when unique, and a bonus from bonusLow to
	 * bonusHi; a bonusHi of 0 means the game has no bonus.
	 */
	public static class QpInfo {
		private final int count;
		private final boolean unique;
		private final int regLow;
		private final int regHi;
		private final int bonusLow;
		private final int bonusHi;

		/**
		 * Stores every bound as given with no checks, so callers must keep regLow <= regHi and
		 * bonusLow <= bonusHi.
		 */
		public QpInfo(int count, boolean unique, int regLow, int regHi, int bonusLow, int bonusHi) {
			this.count = count;
			this.unique = unique;
			this.regLow = regLow;
			this.regHi = regHi;
			this.bonusLow = bonusLow;
			this.bonusHi = bonusHi;
		}

		public int getCount() {
			return count;
		}

		public boolean isUnique() {
			return unique;
		}

		public int getRegLow() {
			return regLow;
		}

		public int getRegHi() {
			return regHi;
		}

		public int getBonusLow() {
			return bonusLow;
		}

		public int getBonusHi() {
			return bonusHi;
		}
	}
}
