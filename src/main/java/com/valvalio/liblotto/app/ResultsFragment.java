/*
 * Parses the results page into draw data for each game and fills the list, with a private cache
 * file as fallback. onCreateView either reuses game sets already in GameInfo or calls refreshFeed,
 * which clears them and hands off to LottoFragmentWeb. getFeed then runs onContentDownloaded,
 * which calls buildData for a new feed and passes GameInfo's games to the adapter. buildData finds
 * cells whose class starts with gameLogo and gives each known game's row to the subclass's
 * putData, which can use the getters here.
 */
package com.valvalio.liblotto.app;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.utils.GameData;
import com.valvalio.liblotto.utils.GameFullData;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.LottoFragmentWeb;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class ResultsFragment extends LottoFragmentWeb {
    protected abstract String getDate(Element elem, String qpCutoff);
    protected abstract String getRes(Element elem);
    protected abstract String getMb(Element elem);
    protected abstract void putData(Element elem);

    @Override
    protected void buildData() {
        try {
            Elements results = null;

            boolean bOlddata = false;
            //Load from cache
            if (webContent == null || webContent.mFeed == null) bOlddata = true;
            else {
                //Cache
                results = Jsoup.parse(webContent.mFeed).select("td[class^=gameLogo]");
                // More than two logo cells counts as a usable page, which then overwrites the
                // cache file; two or fewer falls back to the cache, as a missing feed does.
                bOlddata = results.size() > 2 ? false : true;

                if (bOlddata == false) {
                    FileOutputStream outputStream = getActivity().openFileOutput(getResources().getString(R.string.cacheFile), Context.MODE_PRIVATE);
                    outputStream.write(webContent.mFeed.getBytes());
                    outputStream.close();
                }
            }

            if (bOlddata == true) {
                FileInputStream inputStream = getActivity().openFileInput(getResources().getString(R.string.cacheFile));

                final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader receiveReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();

                String line = null;
                // readLine drops line breaks, so the cached HTML is rejoined without them before
                // parsing.
                while ((line = receiveReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                receiveReader.close();

                results = Jsoup.parse(stringBuilder.toString()).select("td[class^=gameLogo]");
                ((ResultsActivity)getActivity()).showError(getResources().getText(R.string.olddata));
            }

            // Example: a cell whose img alt is Powerball is kept and its parent row goes to
            // putData; names absent from GameInfo's list are skipped.
            for (Element result: results) {
                this.mGame = null;
                // mGame is set before putData so getMul can tell which game the row belongs to.
                this.mGame = getGameName(result);

                if (this.mGame != null) {
                    this.putData(result.parent());
                }
            }
        }
        catch (Exception ex) {
            ((ResultsActivity)getActivity()).showError(getResources().getText(R.string.err_results));
            // Any failure, including a missing cache file on the first run, ends here with the
            // err_results snackbar.
            ex.printStackTrace();
        }
    }

    protected String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
        Date formattedDate;
        String formattedStr;

        try {
            // Parses a full weekday, month name, day and year in US English and reformats the same
            // Date with an abbreviated weekday and month and no year; text that does not parse
            // gives null.
            formattedDate = sdf.parse(date);
            sdf.applyPattern("EEE, MMM d");
            formattedStr = sdf.format(formattedDate);
        } catch (Exception e) {
            formattedStr = null;
            e.printStackTrace();
        }

        return formattedStr;
    }

    @Override
    public void getFeed(boolean result) {
        ResultsActivity activity = ((ResultsActivity)getActivity());

        // contentError is cleared first so only onContentDownloaded can hide the pager.
        contentError = "";
        onContentDownloaded();
        activity.setContentVisible(contentError.length() > 0 ? false : true, contentError);
        activity.progressBar.setVisibility(View.GONE);

        getSwipeRefreshLayout().setRefreshing(false);
        // Set last: while isContentLoaded is still false, onContentDownloaded parses the new feed;
        // once it is true, later calls reuse GameInfo.
        this.isContentLoaded = result;
    }

    @Override
    protected void onContentDownloaded() {
        ResultsActivity activity = ((ResultsActivity)getActivity());

        if (isContentLoaded== false) {
            buildData();
        }

        // A non-empty Powerball set is taken as proof that parsing worked; otherwise the
        // maintenance text replaces the list and a proxy snackbar appears.
        if (GameInfo.getGames().get(PB).getGameSets().isEmpty() == false) {
            List<GameData> values = new ArrayList<>(GameInfo.getGames().values());
            adapterUpdate(values);
        }
        else {
            this.contentError=getResources().getString(R.string.err_maintenance);
            activity.showError(getResources().getString(R.string.err_proxy));
        }

        // The store version check runs whether or not results were found.
        activity.checkForUpdate();
    }

    private String getGameName(Element result) {
        String gameName = result.select("img").attr("alt");
        // attr reads the alt of the first matching img; the name is returned only if GameInfo
        // lists it.
        return gameNames.indexOf(gameName) == -1 ? null : gameName; 
    }

    protected String getPrz(Element result) {
        String prizes;

        Elements elems = result.getElementsByClass("resultsJackpot");
        // An empty string form means no resultsJackpot element was found, which gives null.
        prizes = elems.toString().compareTo("") == 0 ? null : elems.text();

        return prizes;
    }

    protected String getMul(Element result) {
        String multiplier = result.getElementsByClass("sprite-ball-multiplier").text();

        // Example: text 3 gives Power Play X3 for Powerball and Megaplier X3 for Mega Millions;
        // other games and empty text give null.
        if (!multiplier.isEmpty()) {
            if (mGame.compareTo(MM) == 0) {
                multiplier = "Megaplier X" + multiplier;
            } else if (mGame.compareTo(PB) == 0) {
                multiplier = "Power Play X" + multiplier;
            } else {
                multiplier = null;
            }
        }
        else {
            multiplier = null;
        }

        return multiplier;
    }

    protected String getNext(Element result) {
        String next = null;

        Elements elems = result.getElementsByClass("resultsNextDrawInfo");
        if (elems.toString().compareTo("") != 0) {
            // Keeps at most the first two comma pieces of the first paragraph, so A, B, C becomes
            // Next: A, B.
            String[] nextInfo = elems.select("p").first().text().split(",");
            StringBuilder sbNext = new StringBuilder();
            sbNext.append("Next: " );
            sbNext.append(nextInfo[0]);
            if (nextInfo.length > 1) {
                sbNext.append(",");
                sbNext.append(nextInfo[1]);
            }
            next = sbNext.toString();
        }

        return next;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        GameFullData game = GameInfo.getGames().get(PB);
        // Game sets left from an earlier load skip the download; getFeed(true) then only refills
        // the adapter.
        isContentLoaded = (game.getGameSets().isEmpty() == false) ? true : false;

        if (isContentLoaded == false) {
            refreshFeed();
        }
        else {
            getFeed(true);
        }

        setupItemClickListener();
        return view;
    }

    protected void setupItemClickListener() {
        RecyclerTouchInterceptor onTouchListener = new RecyclerTouchInterceptor(this,
                new GestureDetector(getActivity(), new FragmentTapListener(ResultsFragment.this)));

        addRecycleViewListener(onTouchListener);
    }

    @Override
    public void refreshFeed() {
        adapterClear();
        // Clearing every game set makes a recreated fragment download again instead of reusing old
        // data.
        for (GameData game : new ArrayList<GameData>(GameInfo.getGames().values())) {
            game.getGameSets().clear();
        }

        this.isContentLoaded = false;
        // The sets are cleared and mUrl updated before super.refreshFeed, so the new load starts
        // from empty sets with the current URL.
        this.mUrl = GameInfo.getUrl();
        super.refreshFeed();
    }

    /*
     * Game Information
     */

    public static final String PB = "Powerball";
    public static final String MM = "Mega Millions";
    /**
     * Static and public, so every instance and caller shares the game currently being parsed.
     */
    public static String mGame;

    /**
     * Read once from GameInfo when the class loads.
     */
    private static final List gameNames = GameInfo.getNames();
}
