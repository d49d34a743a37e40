/*
 * Base for the app's Robolectric tests. startSite resets LotterySite and the GameInfo statics,
 * launch builds ResultsActivity, choose, tap and toolbarAction act on it, and rows, webPageData
 * and snackbar read it back. Every action ends in settle or waitUntil, and both step the main
 * looper through frame, so work the app posts has run before the next assertion. Helpers that read
 * views need activity, so launch must be called first.
 */
package com.valvalio.txlotto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvalio.liblotto.utils.GameData;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import lotterysite.LotterySite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the app as a user does, against the stand-in lottery site, and drives it through its
 * views. The app keeps its game data in statics, so each test starts with it emptied.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The stand-in store's version before any test sets it: the app's own versionName. */
    private static final String APP_VERSION = LotterySite.storeVersion;

    protected ActivityController<ResultsActivity> controller;
    protected ResultsActivity activity;
    /**
     * Created on the first frame after launch at the decor view's size at that moment, then reused
     * for every later frame.
     */
    private Canvas screen;

    @Before
    public void startSite() throws Exception {
        // The site is started first and its statics are set after it, so each test begins with the
        // same version, no maintenance and four draw links; PayoutsTest and PlayStoreTest change
        // them before launch.
        LotterySite.start();
        LotterySite.storeVersion = APP_VERSION;
        LotterySite.maintenance = false;
        LotterySite.drawLinks = 4;
        // Game data lives in GameInfo statics across tests, so draw sets loaded by an earlier test
        // are cleared here and the first game is made current again.
        for (GameData game : GameInfo.getGames().values()) {
            game.getGameSets().clear();
        }
        if (!GameInfo.getNames().isEmpty()) GameInfo.setCurrentGame(GameInfo.getNames().get(0));
        // Marking the update check done keeps the version dialog away; PlayStoreTest clears the
        // flag when it wants the check to run.
        GameInfo.setIsUpdateChecked(true);
    }

    @After
    public void stopSite() throws Exception {
        LotterySite.stop();
    }

    /** Launches the launcher activity and waits until its first page has loaded. */
    protected void launch() throws Exception {
        // setup runs create, start and resume; the first page's data then loads in the background,
        // and the progress bar turning GONE marks that it is done.
        controller = Robolectric.buildActivity(ResultsActivity.class).setup();
        activity = controller.get();
        waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
    }

    /**
     * Runs the main looper, with the downloads going on in the background, a frame at a time (drawn,
     * so that animations and scrolls go on) until the condition holds.
     */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        // At most 1000 tries with a 15 ms sleep each, so a condition that never holds fails after
        // about 15 seconds of sleeping alone.
        for (int i = 0; i < 1000; i++) {
            frame();
            if (condition.call()) return;
            Thread.sleep(15);
        }
        fail("timed out");
    }

    protected void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            frame();
            Thread.sleep(5);
        }
    }

    private void frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        if (activity == null) return;
        View window = activity.getWindow().getDecorView();
        // The canvas is made lazily because the decor view has its size only after the activity
        // has been laid out.
        if (screen == null) screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        window.draw(screen);
    }

    /** The list of the page at that position of the pager. */
    protected RecyclerView list(int page) {
        Fragment fragment = ((ScreenSlidePagerAdapter) activity.contentAdapter).getRegisteredFragment(page);
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The WebView of the page at that position of the pager. */
    protected ShadowWebView webView(int page) {
        return shadowOf((WebView) ((ScreenSlidePagerAdapter) activity.contentAdapter).getRegisteredFragment(page).getView());
    }

    /** The HTML the WebView of that page was given, once the pager shows the page, without its line breaks. */
    protected String webPageData(int page) throws Exception {
        waitUntil(() -> activity.contentPager.getCurrentItem() == page && webView(page).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL data = webView(page).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", data.baseUrl);
        // Removes each line break with the whitespace around it, so tests can match markup that
        // spans lines, such as <tr><td>, as one string.
        return data.data.replaceAll("\\s*\n\\s*", "");
    }

    /** The visible texts of each row of a page's list, as the list's adapter binds them, " | " between. */
    protected List<String> rows(int page) throws Exception {
        RecyclerView list = list(page);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position rather than reading laid-out
            // children, so rows off screen are included as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(texts(holder.itemView, new StringBuilder()).toString());
        }
        return rows;
    }

    /** Chooses a toolbar item as a tap on it does. */
    protected void toolbarAction(int itemId) throws Exception {
        ((Toolbar) activity.findViewById(R.id.app_bar)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    protected static StringBuilder texts(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped along with its children. An empty TextView still
        // adds its separator, so "A", "", "B" gives "A |  | B", which is why rows show a double
        // space for a missing part.
        if (view.getVisibility() != View.VISIBLE) return sb;
        if (view instanceof TextView) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), sb);
        }
        return sb;
    }

    /** Scrolls the row at the position into view and taps it, as a finger does. */
    protected void tap(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        settle();
        View child = list.getLayoutManager().findViewByPosition(position);
        // Touches 5 px in from the row's top-left corner, in the list's coordinates, because the
        // event is sent to the list.
        float x = child.getLeft() + 5;
        float y = child.getTop() + 5;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP share one down time and UP comes 50 ms later, short enough to count as a tap
        // rather than a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Chooses a drawer item as a tap on it does; the item must be showing. */
    protected void choose(int itemId) throws Exception {
        // The drawer shows different items for each game and step, so only an item a user could
        // see may be chosen.
        if (!activity.navigationView.getMenu().findItem(itemId).isVisible()) fail("drawer item not shown");
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** The colour of a row's bonus ball. */
    protected static int bonusColor(View row) {
        return ((GradientDrawable) row.findViewById(R.id.textBonus).getBackground()).getColors()[0];
    }

    /** Asserts that the pager is hidden and the error text shows that string. */
    protected void assertErrorShown(int textId) {
        TextView error = (TextView) activity.findViewById(R.id.err_empty);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(textId), error.getText().toString());
        assertEquals(View.GONE, activity.contentPager.getVisibility());
    }

    /** The text of the snackbar showing, or null. */
    protected String snackbar() {
        View text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Looks up the design library's snackbar text id anywhere in the activity, so null means
        // no snackbar is attached.
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
