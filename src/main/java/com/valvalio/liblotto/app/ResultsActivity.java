/*
 * Base screen for the lottery results app: it builds the toolbar, the navigation drawer and a
 * ViewPager of fragments, shows either the pager or an error text depending on network state, and
 * checks the store page for a newer version. onCreate runs showContent, which looks up the views
 * and calls setupNav to wire the drawer toggle, adapter and listeners, then attaches the adapter
 * only when a network is connected. Leaving page 0 switches the toolbar to an up arrow and locks
 * the drawer. Back, retry and an offline refresh all lead to resetContent, which returns to page 0
 * or reruns showContent.
 */
package com.valvalio.liblotto.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.utils.AppRater;
import com.valvalio.liblotto.utils.GameInfo;
import com.valvalio.liblotto.utils.LottoFragment;
import com.valvalio.liblotto.utils.RecyclerAdapter;
import com.valvalio.liblotto.utils.ScreenSlidePagerAdapter;
import com.valvalio.liblotto.utils.SingletonApp;
import com.valvalio.liblotto.utils.WebContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public abstract class ResultsActivity extends AppCompatActivity implements RecyclerAdapter.GetViewHolder, ScreenSlidePagerAdapter.GetLottoFragment, WebContent.FeedListener {
    /**
     * Set in onCreate and read by checkForUpdate and visitPlayStore to build store URIs, so those
     * need onCreate to have run first.
     */
    private static String packageName;

    /**
     * Holds the store-page download started by checkForUpdate; isUpdateAvailable later parses its
     * mFeed.
     */
    private WebContent webContent;
    private ActionBar actionBar;
    private ActionBarDrawerToggle drawerToggle;
    private SingletonApp app;

    public PagerAdapter contentAdapter;
    public ViewPager contentPager;
    public NavigationView navigationView;
    public TextView navHdrCurGame;
    public DrawerLayout drawerLayout;
    public ProgressBar progressBar;
    protected Toolbar toolbar;

    /*
     * Application Start
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so views created from here on use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Setup runs only when err_empty is not yet in the window; ResultsActivityAds, for one,
        // sets its layout inside showContent.
        errorView = (TextView) findViewById(R.id.err_empty);
        if (errorView == null) {
            app = (SingletonApp) getApplication();
            ResultsActivity.packageName = getApplicationContext().getPackageName();
            AppRater.app_launched(ResultsActivity.this);

            showContent();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the store item and for a refresh while the pager is visible; a refresh
        // with the pager hidden returns false after resetContent, and other items fall back to the
        // default handling.
        boolean doDefault = false;
        if (item.getItemId() == R.id.action_play_store) {
            visitPlayStore();
            doDefault = true;
        }
        else if (item.getItemId() == R.id.action_refresh) {
            // With the pager hidden, refresh acts as a retry, because resetContent reruns
            // showContent when no adapter was attached.
            if (contentPager.getVisibility() == View.VISIBLE) {
                // Only pages backed by a LottoFragment are refreshed; on other visible pages the
                // item is still reported as handled.
                if (((ScreenSlidePagerAdapter)contentAdapter).getRegisteredFragment(contentPager.getCurrentItem()) instanceof LottoFragment) {
                    LottoFragment fragment =
                            (LottoFragment) ((ScreenSlidePagerAdapter)contentAdapter).getRegisteredFragment(contentPager.getCurrentItem());
                    if (fragment != null) {
                        fragment.refreshFeed();
                    }
                }
                doDefault = true;
            }
            else {
                resetContent();
            }
        }
        else {
            doDefault = super.onOptionsItemSelected(item);
        }

        return doDefault;
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the results page or when no adapter is attached; from
        // any other page it returns to page 0.
        if (isResultsPageShown()) {
            super.onBackPressed();
        }
        else {
            resetContent();
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //Check fragment displayed
        if (((ScreenSlidePagerAdapter)contentAdapter).getRegisteredFragment(contentPager.getCurrentItem()) instanceof WebViewFragment) {
            // The refresh item is hidden while a web page is showing.
            menu.findItem(R.id.action_refresh).setVisible(false);
        }

        // updateTitle runs here, so every invalidateOptionsMenu also refreshes the toolbar title.
        updateTitle();
        return super.onPrepareOptionsMenu(menu);
    }

    public void setContentVisible(boolean bVisible) {
        setContentVisible(bVisible, "");
    }

    /**
     * The message is written even when bVisible is true, so the one-argument form clears any
     * earlier error text; the error view and the pager are always shown one at a time.
     */
    public void setContentVisible(boolean bVisible, CharSequence message) {
        TextView errorView = (TextView) findViewById(R.id.err_empty);
        ViewPager pagerView = (ViewPager) findViewById(R.id.content);

        errorView.setText(message);
        if (bVisible) {
            errorView.setVisibility(View.GONE);
            pagerView.setVisibility(View.VISIBLE);
        }
        else {
            errorView.setVisibility(View.VISIBLE);
            pagerView.setVisibility(View.GONE);
        }
    }

    public void showError(CharSequence message) {
        CoordinatorLayout layout  = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Unlike setContentVisible, this leaves the pager as it is and only shows a long snackbar
        // over it.
        Snackbar.make(layout, message, Snackbar.LENGTH_LONG).show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        return network != null && network.isConnected();
    }

    final boolean isResultsPageShown() {
        // The ternary applies to the whole | expression, so this is true when the current
        // registered fragment is a ResultsFragment or the pager has no adapter yet; a null
        // fragment fails instanceof.
        return (((ScreenSlidePagerAdapter)contentAdapter).getRegisteredFragment(contentPager.getCurrentItem()) instanceof  ResultsFragment)
                | contentPager.getAdapter() == null ? true : false;
    }

    final void updateNavigation(boolean bResultsFragHidden) {
        // true puts the toolbar in up-arrow mode for pages other than results: the drawer stays
        // shut and clicks on the arrow reach BackClickListener.
        if (bResultsFragHidden) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        else {
            // false restores the drawer and its icon, and also reveals the pager and hides the
            // progress bar.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            setContentVisible(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    final void resetContent() {
        // The pager is looked up again instead of using contentPager; nothing happens if the
        // layout has none.
        ViewPager content = (ViewPager) findViewById(R.id.content);

        if (content != null) {
            ScreenSlidePagerAdapter adapter = (ScreenSlidePagerAdapter) content.getAdapter();
            if (adapter != null) {
                // Smooth-scrolls to page 0, then notifyDataSetChanged makes the pager ask the
                // adapter for its pages again before navigation is unlocked.
                content.setCurrentItem(0, true);
                adapter.notifyDataSetChanged();

                updateNavigation(false);
                // Invalidating reruns onPrepareOptionsMenu, which restores the title and the
                // refresh item.
                invalidateOptionsMenu();
            }
            else {
                // No adapter means showContent found no network earlier; running it again repeats
                // the connection check.
                showContent();
            }
        }
    }

    public void checkForUpdate() {
        // GameInfo's flag is set only after a successful fetch, so a failed check is retried on
        // the next call.
        if (GameInfo.isUpdateChecked() == false) {
            webContent = new WebContent(this, "https://play.google.com/store/apps/details?id=" + ResultsActivity.packageName);
            // The WebContent was given this activity, whose getFeed handles the outcome.
            webContent.execute();
        }
    }

    @Override
    public void getFeed(boolean result) {
        if (result == true) {
            // The flag is set after parsing, whether or not a dialog was shown.
            isUpdateAvailable();
            GameInfo.setIsUpdateChecked(true);
        }
    }

    /**
     * Reads the text of divs whose itemprop starts with softwareVersion and compares it with the
     * installed versionName. Only an empty store version or exact string equality suppresses the
     * dialog; versions are not ordered. Returns false only when the package info lookup fails.
     */
    public boolean isUpdateAvailable() {
        boolean hasReturned = false;

        // mFeed is the store page fetched by checkForUpdate; elems.text() joins the text of every
        // matching div with spaces.
        Document doc = Jsoup.parse(webContent.mFeed);
        Elements elems = doc.select("div[itemprop^=softwareVersion]");

        try {
            PackageInfo pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String LatestVersion = elems.text().trim();
            String CurrentVersion = pkgInfo.versionName;

            if (!LatestVersion.isEmpty() && LatestVersion.compareTo(CurrentVersion) != 0) {
                alertUserOfUpdate(LatestVersion, CurrentVersion);
            }
            hasReturned = true;
        } catch (PackageManager.NameNotFoundException ex) {
            hasReturned = false;
        }

        return hasReturned;
    }

    public void alertUserOfUpdate(String LatestVersion, String CurrentVersion){
        AlertDialog.Builder rootDialog = new AlertDialog.Builder(ResultsActivity.this);
        // The title is the update_available string with the store version appended directly.
        rootDialog.setTitle(getResources().getString(R.string.update_available) + LatestVersion);
        rootDialog.setMessage(Html.fromHtml("Your version (" + CurrentVersion + ") is out of date. Update for the latest fixes and features!"));
        rootDialog.setPositiveButton(getResources().getString(R.string.get_udpate), new ActivityDialogListener(ResultsActivity.this));
        rootDialog.setNegativeButton(getResources().getString(R.string.cancel_udpate), new UpdateDialogListener(ResultsActivity.this));
        // Not cancelable, so back or a tap outside cannot close it; one of the two buttons must be
        // chosen.
        rootDialog.setCancelable(false);
        rootDialog.show();
    }

    protected void setGameInfo(int gamesResId, int gameUrlResId, int qpCutResId) {
        // Runs only while GameInfo has no games, so later calls keep the first lists.
        if (GameInfo.getGames().size() == 0) {
            List<String> gameList = new ArrayList<>();
            gameList.add(getResources().getString(R.string.pb));
            gameList.add(getResources().getString(R.string.mm));
            // Powerball and Mega Millions always lead, then the subclass's games follow; with
            // three entries in gamesResId the list holds five names.
            gameList.addAll(Arrays.asList(getResources().getStringArray(gamesResId)));

            List<String> qpList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.qpGen_pbmm)));
            // Quick-pick entries likewise start with the shared qpGen_pbmm array and then take
            // qpCutResId; the URL array is passed on unchanged.
            qpList.addAll(Arrays.asList(getResources().getStringArray(qpCutResId)));

            GameInfo.getInstance().initGames(gameList.toArray(new String[gameList.size()]),
                    getResources().getStringArray(gameUrlResId),
                    qpList.toArray(new String[qpList.size()]));
        }
    }

    protected void setupNav() {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        // setSupportActionBar must run before getSupportActionBar, which would otherwise have no
        // toolbar to return.
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        //Setup Drawer Toggle of the Toolbar
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        drawerLayout.setDrawerListener(drawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        navHdrCurGame.setText(GameInfo.getCurrentGame());

        // A new adapter is created on every call, but showContent attaches it to the pager only
        // when a network is connected.
        contentAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), ResultsActivity.this);
        // Clearing first keeps repeated showContent calls from stacking ResultsPageListener
        // instances.
        contentPager.clearOnPageChangeListeners();
        contentPager.addOnPageChangeListener(new ResultsPageListener(ResultsActivity.this));
        // Tapping the error text retries through resetContent.
        errorView.setOnClickListener(new ContentRetryListener(ResultsActivity.this));
        drawerToggle.setToolbarNavigationClickListener(new BackClickListener(ResultsActivity.this));

        // On the first run the pager has no adapter, so isResultsPageShown returns true and
        // navigation stays unlocked.
        if (isResultsPageShown() == false) {
            updateNavigation(true);
        }
    }

    /**
     * Shared with onCreate, where it is null until showContent first assigns it.
     */
    private TextView errorView;
    protected void showContent() {
        errorView = (TextView) findViewById(R.id.err_empty);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        contentPager = (ViewPager) findViewById(R.id.content);
        navigationView = (NavigationView) findViewById(R.id.pager_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Reuses an existing header view so repeated showContent calls do not inflate a second
        // header.
        navHdrCurGame = (TextView)(navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0)
                : navigationView.inflateHeaderView(R.layout.nav_header)).findViewById(R.id.header_current_game);

        setupNav();

        // When offline, the progress bar is hidden and err_conn replaces the pager; the adapter
        // stays detached, so resetContent will rerun this method.
        if (isNetworkAvailable() == false) {
            progressBar.setVisibility(View.GONE);
            setContentVisible(false, getResources().getString(R.string.err_conn));
        }
        else {
            //Setup Content Adapter
            contentPager.setAdapter(contentAdapter);
            // Clears any earlier error text and shows the pager.
            setContentVisible(true);
        }
    }

    private void updateTitle() {
        String title = "";

        // Page 1 is quick pick, 2 is history and 3 is odds; page 0 and any other index get the app
        // name.
        switch (contentPager.getCurrentItem()) {
            default:
                title = getResources().getString(R.string.app_name);
                break;
            case 1:
                title = getResources().getString(R.string.qp);
                break;
            case 2:
                title = getResources().getString(R.string.history);
                break;
            case 3:
                title = getResources().getString(R.string.odds);
                break;
        }

        toolbar.setTitle(title);
    }

    public void visitPlayStore() {
        try {
            // Any failure, such as no app handling market: URIs, ends in a short toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResultsActivity.packageName)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.err_nostore, Toast.LENGTH_SHORT).show();
        }
    }

    public enum ResType {
        RES_LATEST,
        RES_QP,
        RES_HISTORY,
        RES_ODDS,
        RES_PAYOUTS,
        RES_FREQUENCY,
        RES_MAX
    }
}
