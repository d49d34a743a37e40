/*
 * Builds a CSV URL for the current game and selected draw, downloads it with WebContent, and turns
 * its rows into GameData entries appended to games. Rows are parsed nine per setupRecyclerView
 * call, working upward from the last line. getHistory stores the draw id and adds a scroll
 * listener before fetching. buildData splits the feed and parses the first batch, and lineIndex
 * holds the lowest row parsed so far.
 */
package com.valvalio.txlotto;

import android.support.v4.widget.SwipeRefreshLayout;

import com.valvalio.liblotto.utils.GameData;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.WebContent;

public class HistoryFragment extends 
       com.valvalio.liblotto.app.HistoryFragment {
	private String[] lines;
	private String[] parts;
	private int lineIndex;
	/**
	 * Position of the current game in GameInfo's list; it decides how parseLine reads the trailing
	 * columns.
	 */
	private int gameIndex;
	private int drawItemId;
	
	private GameData createGameData(String date, 
			   				 		String game,
			   				 		String results,
			   				 		String bonus,
			   				 		String multiplier) {
		GameData game_data = new GameData();
		game_data.setGame(game);
		game_data.getGameSets().add(new GameData.GameSet(date, 
														 multiplier,
														 results, 
														 bonus, 
														 null,
														 null));
		return game_data;
	}

	final void setupRecyclerView() {
		// Parse up to the next 9 lines from the end, line 0 is never read
		int i;
		for (i = lineIndex - 1; 
			 i > lineIndex - 10 && i > 0; 
			 i--) {
			parts = lines[i].split(",");
			parseLine();
		}
		// Example: with 100 lines, rows 99 down to 91 are parsed and lineIndex becomes 91.
		lineIndex = i + 1;
	}
	
	private void parseLine() {
		String results = ""; 
		String bonus = "";
		String multiplier = "";

		int limit = parts.length;

		// For games 0, 1, 3, 6 and 7, a row with more than ten fields ends in a multiplier
		// preceded by a bonus. With ten or fewer fields, only the bonus is taken from the last
		// field. Example: 12 fields give the multiplier from field 11, the bonus from field 10 and
		// the results from fields 4 to 9.
		switch (gameIndex) {
			case 0:
			case 1:
			case 3:
			case 6:
			case 7:
				if (limit > 10) {
					limit--;
					multiplier = (gameIndex == 0 ? 
							      "Power Play X" : "Megaplier X") + 
							     parts[limit]; // multiplier
				}
				limit--;
				bonus = parts[limit]; // bonus
				break;

			default:
				multiplier = "";
				break;
		}

		// Fields from 4 up to limit are joined with single spaces; fields 0 to 3 supply the name
		// and the three date parts used below.
		for (int column = 4; column < limit; column++) {
			results += parts[column];
			if (column < limit - 1) { 
				results += " ";
			}
		}

		// Date, name, results, bonus, multiplier
		GameData game_data = createGameData(parts[1] + "/" + parts[2] + "/" + parts[3],
				 	                        parts[0],
				 	                        results,
				 	                        bonus,
				 	                        multiplier);

		games.add(game_data);
	}

	@Override
	public void buildData() {
		lines = webContent.mFeed.split("\n");
		// Starting one past the last row makes the first batch begin at the final line.
		lineIndex = lines.length;
		setupRecyclerView();
	}
	
	@Override
	protected void fetchUrl() {
		String game = GameInfo.getCurrentGame();
        gameIndex = GameInfo.getIndexOfGame(game);
        String[] parts = 
        	GameInfo.getGames().get(game).getHistoryUrl().split(",");
        // Only these games add a suffix, chosen by draw time, to the file name.
        if (game.equals(ResultsFragment.pick12Game) || 
            game.equals(ResultsFragment.pick4Game) || 
            game.equals(ResultsFragment.pick3Game)) {
			// Append the selected draw time's name to the file name
			switch (drawItemId) {
				case 2131493083:
					parts[1] += 
					getResources().
					getString(2131034173).toLowerCase();
					break;
							
				case 2131493084:
					parts[1] += 
					getResources().
					getString(2131034170).toLowerCase();
					break;
						
				case 2131493085:
					parts[1] += 
					getResources().
					getString(2131034160).toLowerCase();
					break;
					
				case 2131493086:
					parts[1] += 
					getResources().
					getString(2131034176).toLowerCase();
					break;

				default:
					break;
			}
        }
		
		// The history URL entry has the form folder,file; for example "A,b" yields base +
		// A/Winning_Numbers/b.csv, plus any draw suffix appended to the file name.
		mUrl = GameInfo.getHistoryBaseUrl() + parts[0] + "/Winning_Numbers/" + parts[1] + ".csv";
		super.fetchUrl();
	}

	@Override
	public void getHistory(int drawItemId, boolean withoutAd) {
		initView();
		
		// Must be set before fetchUrl runs, since fetchUrl reads it to choose the file suffix.
		this.drawItemId = drawItemId;
		
		getRecyclerView().addOnScrollListener(new HistoryScrollListener(this));

		fetchUrl();
	}

	@Override
	public void refreshFeed() {
		// A saved URL, when present, replaces the one last built by fetchUrl.
		if (savedUrl != null && !savedUrl.isEmpty()) {
			mUrl = savedUrl;
		}
		
		SwipeRefreshLayout sRL = getSwipeRefreshLayout();
		
		if (sRL != null) {
			sRL.setRefreshing(true);
		}

		webContent = new WebContent(this, mUrl);
		// Keeping newline separators lets buildData split the feed back into CSV rows.
		webContent.mDelimiter = "\n";					
		webContent.execute();
	}
}
