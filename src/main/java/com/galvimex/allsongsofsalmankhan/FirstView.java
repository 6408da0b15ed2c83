/*
 * Runs the start screen. It installs a custom action bar, wires three image buttons to listener
 * classes that each receive this activity, and loads a banner and an interstitial using one shared
 * ad request. It then shows a disclaimer once per install and checks connectivity, opening an
 * error dialog when offline. A "RatingAttempt" counter in preferences is seeded in onCreate and
 * read by the Back-key handler, which keeps offering a rating dialog until the user has rated.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.galvimex.allsongsofsalmankhan.util.AdGate;
import com.galvimex.allsongsofsalmankhan.util.PreferenceHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

public class FirstView
        extends Activity {
    private AlertDialog.Builder localBuilder;
    private AdView adView;
    private String url;
    com.google.android.gms.ads.j interstitialAd;
    /**
     * Read once in onCreate from the default preferences, so a rating given while this activity
     * lives is not seen by onKeyDown until the activity is created again.
     */
    private boolean rated;
    private AdGate adGate;
    private AdManager interstitialManager = null;

    /**
     * The only button is "close", handled by FirstViewExitListener; no retry is offered.
     */
    public void showNetworkError() {
        AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this);
        localBuilder1.setTitle("All Songs Of Salman Khan");
        localBuilder1.setMessage("Error: Internet connection problem.");
        localBuilder1.setNegativeButton("close", new FirstViewExitListener(this));
        localBuilder1.create().show();
    }

    /**
     * Besides returning the state, it shows the error dialog when there is no active, connected
     * network, so callers get the dialog as a side effect; onCreate ignores the returned value.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            Log.d("Network", "Connected");

            return true;
        } else {
            showNetworkError();
            Log.d("Network", "Not Connected");

            return false;
        }
    }

    public void showDisclaimer() {
        // A missing key reads as true, so the disclaimer appears on first launch, and, since the
        // flag is cleared right after, not again unless the app's preferences are wiped.
        boolean firstRun = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
        if (firstRun) {
            new AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle("Disclaimer:-").setIcon(android.R.drawable.ic_dialog_alert).setMessage("The content provided in All Songs Of Salman Khan application is available free on public domain. We do not host any content. We are just providing the way to stream and all content is the copyright of their respective owner.").setPositiveButton("OK", null).show();

            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so a later read in the same process already sees false.
            getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        setContentView(R.layout.firstview);

        this.localBuilder = new AlertDialog.Builder(this);
        this.url = (AppConfig.xmlServiceUrl + "?format=xml&appId=YOUR_APP_ID");
        // A stored 0 is replaced by 2, which gives the Back handler a starting count at or above
        // its threshold of 1.
        if (PreferenceHelper.getInt(this, "RatingAttempt") == 0) {
            PreferenceHelper.putInt(this, 2, "RatingAttempt");
        }
        this.rated = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("RatingKey", false);

        ActionBar localActionBar = getActionBar();
        localActionBar.setDisplayShowHomeEnabled(false);
        localActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater localLayoutInflater = LayoutInflater.from(this);
        View localView2 = localLayoutInflater.inflate(R.layout.customactionbar, null);
        localActionBar.setCustomView(localView2);
        localActionBar.setDisplayShowCustomEnabled(true);

        ImageButton startButton = (ImageButton) findViewById(R.id.button);

        // The field is reassigned once per button, so after the third assignment only that
        // instance is held and only it receives the ad request below; the listeners are handed the
        // activity, not an ad object.
        interstitialAd = new com.google.android.gms.ads.j(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        startButton.setOnClickListener(new FirstViewStartListener(this));

        ImageButton siteButton = (ImageButton) findViewById(R.id.button2);

        interstitialAd = new com.google.android.gms.ads.j(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        siteButton.setOnClickListener(new SecondButtonListener(this));

        ImageButton shareButton = (ImageButton) findViewById(R.id.button3);

        interstitialAd = new com.google.android.gms.ads.j(this);
        interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
        shareButton.setOnClickListener(new FirstViewShareListener(this));

        this.adView = ((AdView) findViewById(R.id.adView));
        // One request object is built and passed to both the banner and the interstitial.
        com.google.android.gms.ads.d_2 adRequest = new f_2().a();
        this.adView.a(adRequest);
        interstitialAd.a(adRequest);

        // The disclaimer and, when offline, the network error dialog can both open, the second on
        // top of the first.
        showDisclaimer();
        this.adGate = new AdGate(this);

        isNetworkAvailable();
    }

    @Override
    public void onDestroy() {
        // adView is assigned only in onCreate, so the check covers a destroy where it was never
        // set.
        if (this.adView != null) {
            this.adView.c();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false, so the default Back handling still runs. Every other key goes to
        // super.
        boolean passOn = true;
        // Back key: prompt for a rating unless the user has already rated
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!this.rated) {
                // Trace: onCreate seeds 2, so the first Back shows the dialog and stores 1. On
                // every later Back, 1 still passes this test, so the dialog appears each time
                // until rated is true.
                if (PreferenceHelper.getInt(this, "RatingAttempt") >= 1) {
                    PreferenceHelper.showRatingDialog(this);
                    PreferenceHelper.putInt(this, 1, "RatingAttempt");
                } else {
                    int attempts;
                    // Only counts below 1 reach this branch, so attempts always ends as 1.
                    if ((attempts = PreferenceHelper.getInt(this, "RatingAttempt")) > 1) {
                        attempts -= 1;
                    } else {
                        attempts = 1;
                    }
                    PreferenceHelper.putInt(this, attempts, "RatingAttempt");
                }
            }
            passOn = false;
        }
        // With passOn false, the && short-circuits and super.onKeyDown is not called for Back.
        return passOn && super.onKeyDown(keyCode, event);
    }
}
