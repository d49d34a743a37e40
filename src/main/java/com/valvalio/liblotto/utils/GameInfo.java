/*
 * Holds process-wide game state in static fields: game data keyed by name in insertion order, a
 * parallel list of names, the current game, two URLs and an update-checked flag. initGames fills
 * both collections and selects the first game. getGame(pos) then maps a list position to a name,
 * and that name to its data.
 */
package com.valvalio.liblotto.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameInfo {

	private static String currentGame;
	private static String url;
	private static String historyBaseUrl;
	private static boolean updateChecked;
	private final static Map<String, GameFullData> games = new LinkedHashMap<String, GameFullData>();
	private static GameInfo instance = new GameInfo();
	/**
	 * Returned directly by getNames and used for position lookups, so its order must match the
	 * map's order.
	 */
	private final static List<String> names = new ArrayList<String>();

	private GameInfo() { }

	public static GameInfo getInstance() {
		return instance;
	}
	
	public static String getCurrentGame() {
		return currentGame;
	}
	
	public static GameFullData getGame(int pos) {
		String game = names.get(pos);
		return games.get(game);
	}

	public static Map<String, GameFullData> getGames() {
		return games;
	}

	public static String getHistoryBaseUrl() {
		return historyBaseUrl;
	}
	
	public static int getIndexOfGame(String game) {
		return names.indexOf(game);
	}

	public static List<String> getNames() {
		return names;
	}

	public static String getUrl() {
		return url;
	}

	public static boolean isUpdateChecked() {
		return updateChecked;
	}

	public static void setCurrentGame(String game) {
		currentGame = game;
	}

	public static void setHistoryBaseUrl(String historyUrl) {
		historyBaseUrl = historyUrl;
	}

	public static void setIsUpdateChecked(boolean updated) {
		updateChecked = updated;
	}

	public static void setUrl(String latestUrl) {
		url = latestUrl;
	}

	/**
	 * Reads the three arrays in parallel by index, so histories and qpInfos need at least as many
	 * entries as games. Each qpInfo holds six comma-separated fields: "6,1,49,1,10,2" becomes
	 * QpInfo(6, true, 49, 1, 10, 2), and the second field is true only when it is exactly "1".
	 */
	public void initGames(String[] games, String[] histories, String[] qpInfos) {
		for (int i = 0; i < games.length; i++) {
			String game = games[i];
			String qp[] = qpInfos[i].split(",");
			names.add(game);
			GameFullData gameInfo = new GameFullData();
			gameInfo.setGame(game);
			gameInfo.setHistoryUrl(histories[i]);
			gameInfo.setQpInfo(new GameFullData.QpInfo(Integer.parseInt(qp[0]), qp[1].equals("1")? true : false, Integer.parseInt(qp[2]), Integer.parseInt(qp[3]), Integer.parseInt(qp[4]), Integer.parseInt(qp[5])));
			// A repeated name replaces the earlier map entry but adds a second entry to the name
			// list.
			GameInfo.games.put(game, gameInfo);
		}
		// Selects the first game inserted; this throws if no game has ever been added.
		currentGame = GameInfo.games.keySet().iterator().next();
	}
}
