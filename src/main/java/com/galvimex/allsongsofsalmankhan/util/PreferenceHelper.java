/*
 * Static helpers that all work on the app's default shared preferences, so every screen reads and
 * writes the same store.
 */
package com.galvimex.allsongsofsalmankhan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.galvimex.allsongsofsalmankhan.AppConfig;
import com.galvimex.allsongsofsalmankhan.R;

/**
 * Counters kept in the default shared preferences, the rating prompt, and store page links.
 */
public class PreferenceHelper {

    /** The stored value, 0 when unset. */
    public static int getInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * Note the argument order: value comes before key. apply() updates memory at once and writes
     * to disk in the background.
     */
    public static void putInt(Context context, int value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Asks the user to rate the app. Rating opens the app's store page and records "RatingKey",
     * which FirstView and TabsActivity read; "Later" only closes the dialog.
     */
    public static void showRatingDialog(final Activity activity) {
        // Both buttons dismiss the dialog. Because "Later" has a null listener, it stores nothing,
        // so FirstViewTest sees the prompt again until "Rate Now" is pressed.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.app_name))
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is stored before redirectTo, so it stays set even if starting
                        // the store activity throws.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putBoolean("RatingKey", true).apply();
                        redirectTo(activity.getPackageName(), activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** Opens the store page of the given package. */
    public static void redirectTo(String packageName, Activity activity) {
        // The address is AppConfig.playStoreUrlPrefix followed by the package name, such as the
        // app's own package, which FirstViewTest checks; any package may be passed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppConfig.playStoreUrlPrefix + packageName)));
    }
}
