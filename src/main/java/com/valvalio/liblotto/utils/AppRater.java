/*
 * Counts app launches in the private "apprater" preferences. Once there have been at least seven
 * launches and three days have passed since the first, it shows a dialog asking the user to rate
 * the app. app_launched must be called on every launch. The preferences editor it opens is handed
 * to the dialog's button listeners.
 */
package com.valvalio.liblotto.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class AppRater {
  public static void app_launched(Context mContext) {
    SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    boolean dontShowAgain = prefs.getBoolean("dontshowagain", false);
    // After dontshowagain is set, launches are no longer counted and the dialog never appears
    // again.
    if (dontShowAgain)
      return;
    SharedPreferences.Editor edit = prefs.edit();
    long launch_count = prefs.getLong("launch_count", 0) + 1;
    edit.putLong("launch_count", launch_count);
    Long date_firstlaunch = prefs.getLong("date_firstlaunch", 0);
    // Zero means no first-launch time has been stored yet.
    if (date_firstlaunch == 0) {
      date_firstlaunch = System.currentTimeMillis();
      edit.putLong("date_firstlaunch", date_firstlaunch);
    }

    // Three days is 259,200,000 ms, which fits in an int. Example: a seventh launch two days after
    // the first shows nothing, but any later launch after day three does; app_launched itself
    // never resets the count.
    if (launch_count >= 7 && System.currentTimeMillis() >= date_firstlaunch + (3 * 24 * 60 * 60 * 1000)) {
      showRateDialog(mContext, edit);
    }
    // Runs after the dialog is built, so the new count and the first-launch time are saved on
    // every launch.
    edit.commit();
  }

  public static void showRateDialog(Context mContext, final SharedPreferences.Editor edit) {
    String app_title = mContext.getString(mContext.getApplicationInfo().labelRes);
    final String appPackage = mContext.getApplicationContext().getPackageName();
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle("Rate " + app_title);
    builder.setMessage("If you find " + app_title + " useful, please take a moment to rate it. Thanks for your support!");
    builder.setPositiveButton("Rate it!", new MarketRateListener(mContext, appPackage, edit));
    builder.setNegativeButton("No, thanks", new DontShowAgainListener(edit));
    builder.setNeutralButton("Later", new NoOpClickListener());
    AlertDialog alert = builder.create();
    alert.show();
  }
}
