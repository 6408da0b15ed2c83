/*
 * Hosts the category grid. onCreate sets up a custom action bar, builds feedUrl and requestParams,
 * binds CategoryAdapter to the shared categories list and starts CategoryLoadTask, which fills
 * that list and then calls showError or refreshes the adapter. When AdGate reports a connection,
 * onCreate also sets up push registration and a receiver, and each onResume rebuilds the banner
 * AdView and a new AdManager whose interstitial gets adListener. A grid click stores selectedIndex
 * and goes through openCategoryWithAd, and openSelectedCategory reads that index either directly
 * or from TabsAdListener.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.adapter.CategoryAdapter;
import com.galvimex.allsongsofsalmankhan.model.CategoryItem;
import com.galvimex.allsongsofsalmankhan.push.GcmRegistrar;
import com.galvimex.allsongsofsalmankhan.util.AdGate;
import com.galvimex.allsongsofsalmankhan.util.PreferenceHelper;
import com.google.android.gcm.b;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class TabsActivity extends android.support.v4.app.q implements
        AdapterView.OnItemClickListener {

    /**
     * Built in onCreate from AppConfig.xmlServiceUrl plus format and appId query parameters;
     * CategoryLoadTask reads it directly.
     */
    String feedUrl;
    /**
     * POST parameters for the feed request, holding one pair that carries this app's package name.
     */
    ArrayList requestParams;
    private AlertDialog.Builder dialogBuilder;
    private final Handler handler = new Handler();
    /**
     * Shared with categoryAdapter and filled by CategoryLoadTask. Its elements are CategoryItem
     * objects, and list positions match grid positions.
     */
    ArrayList categories;
    private ArrayList pendingItems;
    CategoryAdapter categoryAdapter;
    TextView infoLabel;
    private AdGate connectionChecker;
    private LinearLayout adsLayout;
    private AdView adView;
    private AdManager adManager = null;
    /**
     * Set while a GcmRegisterTask is pending; that task sets it back to null in onPostExecute.
     */
    AsyncTask gcmTask;
    /**
     * Read in onCreate from the default shared preferences key RatingKey, and false when the key
     * is absent.
     */
    private Boolean ratingEnabled;
    private CategoryLoadTask loadTask;

    private final BroadcastReceiver pushReceiver = new TabsPushReceiver(this);
    /**
     * Guards unregisterReceiver in onDestroy, because the receiver is registered only when a
     * connection was found during onCreate.
     */
    private boolean receiverRegistered;

    boolean active = true;

    /**
     * Passed to each new AdManager interstitial in onResume; its a() callback calls
     * openSelectedCategory.
     */
    public com.google.android.gms.ads.a_2 adListener = new TabsAdListener(this);

    /**
     * Stays -1 until the first grid click. openSelectedCategory indexes categories with it, so
     * onItemClick must set it first.
     */
    public int selectedIndex = -1;

    /**
     * Reuses the single builder made in onCreate and is called from CategoryLoadTask on the UI
     * thread. Retry reruns loadCategories, and Cancel finishes the activity.
     */
    void showError(String errorMessage) {
        dialogBuilder.setTitle(getResources().getString(R.string.app_name));
        dialogBuilder.setMessage(errorMessage);
        dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        dialogBuilder.setPositiveButton("Retry", new TabsRetryListener(this));
        dialogBuilder.setNegativeButton("Cancel", new TabsCancelListener(this));
        dialogBuilder.show();
    }

    final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                "All Songs Of Salman Khan https://play.google.com/store/apps/details?id=com.galvimex.allsongsofsalmankhan");
        startActivity(Intent.createChooser(intent, "Share This App"));
    }

    final void loadCategories() {
        // Each call needs a new CategoryLoadTask, because an AsyncTask instance can be executed
        // only once. The task ignores the URL argument and reads feedUrl itself.
        loadTask = new CategoryLoadTask(this);
        loadTask.execute(feedUrl);

    }

    void showInfoDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // With a null parent the layout is inflated unattached, and setView later gives it to the
        // dialog.
        View view = inflater.inflate(R.layout.custom_action, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.MyDialogTheme);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setView(view);

        // OK has a null listener, so pressing it only closes the dialog.
        builder.setCancelable(true).setPositiveButton("OK", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
     * Opens the selected category.
     */
    public void openSelectedCategory() {
        // A category whose isRedirect is "true" goes to PreferenceHelper.redirectTo with its
        // redirection package instead of opening MainActivity.
        if (((CategoryItem) categories.get(selectedIndex)).getIsRedirect().equalsIgnoreCase(
                "true")) {
            PreferenceHelper.redirectTo(
                    ((CategoryItem) categories.get(selectedIndex)).getRedirectionPackage(), this);
        } else {
            // Otherwise MainActivity starts with the keyword, playlist code, playlist flag and
            // category content as extras under these keys.
            Intent nextActivity = new Intent(this, MainActivity.class);
            nextActivity.putExtra("Keyword",
                    ((CategoryItem) categories.get(selectedIndex)).getKeyword());
            nextActivity.putExtra("PlayListCode",
                    ((CategoryItem) categories.get(selectedIndex)).getPlaylistCode());
            nextActivity.putExtra("IsPlayList",
                    ((CategoryItem) categories.get(selectedIndex)).getIsPlaylist());
            nextActivity.putExtra("category_content",
                    ((CategoryItem) categories.get(selectedIndex)).getCategoryContent());
            startActivity(nextActivity);
        }
    }

    /*
     * Shows the interstitial, when one is loaded, before the selected category opens.
     */
    public void openCategoryWithAd() {
        // When interstitial.a() is true, interstitial.b() runs and the category opens later from
        // TabsAdListener.a(). Otherwise, or when onResume made no adManager, it opens at once.
        if (adManager != null && adManager.interstitial.a()) {
            adManager.interstitial.b();
        } else {
            openSelectedCategory();
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts FirstView explicitly and finishes this activity, instead of relying on the
        // back stack.
        Intent i = new Intent(this, FirstView.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        infoLabel = (TextView) findViewById(R.id.textView3);
        infoLabel.setOnClickListener(new TabsInfoClickListener(this));

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.custom_actionbar, null);
        ImageButton shareButton = (ImageButton) view.findViewById(R.id.shareit);
        shareButton.setOnClickListener(new TabsShareClickListener(this));

        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);

        dialogBuilder = new AlertDialog.Builder(this);
        feedUrl = AppConfig.xmlServiceUrl + "?format=xml" + "&appId=116";
        // When RatingAttempt reads 0 it is stored as 5; any other value is left unchanged.
        int ratingAttemptsLeft = PreferenceHelper
                .getInt(this, "RatingAttempt");
        if (ratingAttemptsLeft == 0) {
            PreferenceHelper.putInt(
                    this, 5, "RatingAttempt");
        }
        ratingEnabled = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("RatingKey", false);

        // The list must exist before the adapter is built on it and before loadCategories runs,
        // because the task appends to this same object.
        categories = new ArrayList();

        pendingItems = new ArrayList();

        ExpandedGridView categoryGridView = (ExpandedGridView) findViewById(R.id.thumbGV);
        categoryGridView.setExpanded(true);
        categoryGridView.setOnItemClickListener(this);

        categoryAdapter = new CategoryAdapter(categories, this);

        categoryGridView.setAdapter(categoryAdapter);

        requestParams = new ArrayList(1);
        requestParams.add(new BasicNameValuePair("PackageName", this
                .getPackageName()));

        // Starts before the connection check, so it also runs offline; there an IOException leads
        // to the retry dialog.
        loadCategories();

        connectionChecker = new AdGate(this);

        // Push setup happens only when connected. b.a and b.b run first, then the receiver for
        // GcmRegistrar.DISPLAY_MESSAGE_ACTION is registered and the flag is set.
        if (connectionChecker.isConnected()) {
            b.a(this);
            b.b(this);
            registerReceiver(
                    pushReceiver,
                    new IntentFilter(
                            GcmRegistrar.DISPLAY_MESSAGE_ACTION));
            receiverRegistered = true;
            final String regId = b.e(this);
            // An empty id from b.e leads to b.a with the sender id array. A non-empty id starts
            // GcmRegisterTask only when b.h returns false.
            if (regId.equals("")) {
                b.a(this, new String[]{"YOUR_GCM_SENDER_ID"});
            } else if (!b.h(this)) {
                gcmTask = new GcmRegisterTask(this, this, regId);
                // GcmRegisterTask.doInBackground ignores these three nulls.
                gcmTask.execute(new Void[]{null, null, null});
            }
        }
    }

    @Override
    public void onDestroy() {
        // adView exists only if some onResume ran while connected, which is why it is checked
        // before c() is called.
        if (adView != null)
            adView.c();
        if (receiverRegistered)
            unregisterReceiver(pushReceiver);

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes categories directly, which works because the adapter shows that
        // same list.
        selectedIndex = position;
        openCategoryWithAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; any other item goes to the superclass.
        return id == R.id.action_settings ? true : super
                .onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume. Each time a new AdView replaces the last one in adsLayout and a new
        // AdManager replaces the last one.
        if (connectionChecker.isConnected()) {
            // Whether a banner appears is decided at each resume, so a connection gained later
            // takes effect on the next resume. Removing the old view and calling c() on it before
            // adding the new one keeps a single banner in adsLayout.
            adsLayout = (LinearLayout) findViewById(R.id.adsLayout);
            if (adView != null) {
                adsLayout.removeView(adView);
                adView.c();
            }
            adView = new AdView(this);
            adView.setAdUnitId(AppConfig.bannerAdUnitId);
            adView.setAdSize(com.google.android.gms.ads.g.g);
            adsLayout.addView(adView);
            com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.f_2()
                    .a();
            adView.a(adRequest);
            adView.a(adRequest);
            adManager = new AdManager(this, AppConfig.interstitialAdUnitId);

            // adListener is attached before loadAd. Until the first connected resume, adManager
            // stays null and openCategoryWithAd opens categories directly.
            adManager.interstitial.a(adListener);

            adManager.loadAd();
        }
    }
}
