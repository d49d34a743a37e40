/*
 * Abstract base for fragments that fetch results for a date range and pass parsed games to a list
 * adapter. The range lives in static MM-dd-yyyy strings that every instance shares. calculateDates
 * fills both strings for a fixed week, month or year back from today. setDates with the range
 * option clears them and starts a two-step picker: onDateSet stores the start, reopens the picker,
 * then stores the end and fetches only when the start precedes the end. After a download,
 * onContentDownloaded empties the static games list, calls buildData and hands games to the
 * adapter.
 */
package com.valvalio.liblotto.app;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.valvalio.liblotto.R;
import com.valvalio.liblotto.utils.DatePickerFragment;
import com.valvalio.liblotto.utils.LottoFragmentWeb;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class HistoryFragment extends LottoFragmentWeb implements DatePickerDialog.OnDateSetListener {
    /**
     * Static, so the range outlives a recreated fragment and is shared by all subclasses; an empty
     * string means not chosen yet. setDates or calculateDates must run before showDatePickerDialog
     * or onDateSet, because those call isEmpty on these fields.
     */
    protected static String dateStart;
    protected static String dateEnd;
    /**
     * Raw static list, so the last results survive view recreation; onCreateView re-shows them
     * when the list is non-empty.
     */
    public static final List games = new ArrayList<>();

    /**
     * Set by getHistory and consumed once in onResume, so the picker opens a single time.
     */
    private  boolean showPickerOnResume = false;
    /**
     * Static copy of the URL from the last date-driven fetch; refreshFeed copies it back into mUrl
     * so later refreshes keep using it.
     */
    protected static String savedUrl;
    /**
     * dateEnd is always today; dateStart is today moved back by the chosen unit. For example, on
     * March 31 the mo option gives the last day of February, because Calendar clamps the day. Any
     * other source leaves dateStart equal to dateEnd.
     */
    protected void calculateDates(final int source) {
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, hence +1; %02d pads single digits, so the month of March
        // and day 5 give "03-05-" before the year.
        dateEnd = String.format("%02d", (month +1)) + "-" +
                String.format("%02d", day) + "-" +
                Integer.toString(year);

        if (R.string.wk == source) {
            c.add(Calendar.DAY_OF_MONTH, -7);
        } else if (R.string.mo == source) {
            c.add(Calendar.MONTH, -1);
        } else if(R.string.yr == source) {
            c.add(Calendar.YEAR, -1);
        }
        final int nyear = c.get(Calendar.YEAR);
        final int nmonth = c.get(Calendar.MONTH);
        final int nday = c.get(Calendar.DAY_OF_MONTH);

        dateStart = String.format("%02d", (nmonth +1)) + "-" +
                String.format("%02d", nday) + "-" +
                Integer.toString(nyear);
    }

    // Show a date picker dialog so user can choose range
    protected void setDates(final int source,final boolean show) {
        // Clearing dateStart makes the picker title read "start", and onDateSet stores the next
        // pick as the start. Clearing dateEnd makes onDateSet ask for the end after it.
        if (R.string.rg == source) {
            // get start date
            dateStart = "";
            dateEnd = "";
             showDatePickerDialog(show);
        } else {
            // calculate by week, month or year
            calculateDates(source);
        }

    }

    /**
     * Stores mUrl before refreshing so the overridden refreshFeed restores this same URL on later
     * refreshes.
     */
    protected void fetchUrl() {
        savedUrl = mUrl;
        refreshFeed();
    }

    public void showDatePickerDialog(final boolean show ) {
        if (show) {
            // Which date is being asked for depends only on whether dateStart is still empty.
            final String title = dateStart.isEmpty() ? "start" : "end";
            final Bundle args = new Bundle();
            args.putString("title", "Choose " + title + " date");
            final DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.setArguments(args);
            newFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "datePicker");
        }
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
        final String myDate =  String.format("%02d", (month +1)) + "-" +
                String.format("%02d", day) + "-" +
                Integer.toString(year);
        // The first pick after setDates fills dateStart and leaves dateEnd empty, which sends
        // control to the else branch below so the picker reopens for the end date.
        if (dateStart.isEmpty()) { // start date is empty so saving startdate
            dateStart = myDate;
        } else { // start date is not empty so saving enddate
            dateEnd = myDate;
        }
        // validate date range
        if (!dateEnd.isEmpty()) {
            // validate start is before end
            try {
                // The pattern and Locale.ENGLISH match how the strings are built above, so parsing
                // does not depend on the device locale. A ParseException is only printed, and the
                // stored dates stay as they are.
                final DateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                final Date end = format.parse(dateEnd);
                final Date start = format.parse(dateStart);
                // The comparison is strict, so picking the same day for start and end is rejected.
                if (start.before(end)) {
                    fetchUrl();
                } else {
                    // Clearing only the end keeps the start, so the next pick is stored as a new
                    // end date.
                    dateEnd = "";
                    final CoordinatorLayout parentview = (CoordinatorLayout)getActivity().findViewById(R.id.coordinatorLayout);
                    final Snackbar snackbar = Snackbar.make(parentview,
                            "End date must be after start date",
                            Snackbar.LENGTH_SHORT);
                    // The callback is given this fragment and is notified when the snackbar is
                    // dismissed.
                    snackbar.setCallback(new HistoryDismissCallback(this));
                    snackbar.show();
                }
            } catch (final ParseException pe) {
                pe.printStackTrace();
            }
        } else {
            showDatePickerDialog(true);
        }
    }

    /**
     * The cast requires the host activity to be a ResultsActivity; the progress bar is shown and
     * the content hidden until getFeed reports back.
     */
    protected void initView() {
        final ResultsActivity activity = (ResultsActivity) getActivity();
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.setContentVisible(false);
        adapterClear();
    }

    @Override
    protected void onContentDownloaded() {
        // Both the list and the adapter are emptied first, so rows from an earlier range never mix
        // with the new ones.
        games.clear();
        adapterClear();
        // custom do something after webcontent download
        buildData();
        // update the adapter
        adapterUpdate(games);
    }

    @Override
    public void refreshFeed() {
        // Restores the URL from the last fetchUrl so that a refresh does not fall back to the
        // fragment's original URL.
        if (savedUrl != null && !savedUrl.isEmpty()) {
            mUrl = savedUrl;
        }
        super.refreshFeed();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        // Re-binds results kept in the static list so a recreated view shows them without
        // downloading again.
        if (games.size() > 0) { // check to see if data was saved
            adapterUpdate(games);
        }
        return v;
    }

    /**
     * option is not used. When withoutAd is false, the picker opens at the next onResume.
     */
    public void getHistory(final int option, final boolean withoutAd) {
        showPickerOnResume = !withoutAd;
    }

    @Override
    public void onResume() {
        // Pop up range date picker
        showDatePickerDialog(showPickerOnResume);
        // Reset so the picker is not shown again on later resumes.
        showPickerOnResume = false;
        super.onResume();
    }
}
