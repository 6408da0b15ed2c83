/*
 * Lists videos for either a playlist or a keyword search. onCreate reads the launching intent,
 * builds a first-page URL from ApiConfig and starts a VideoListLoadTask, which shares the videos
 * list shown through VideoAdapter. onScroll builds the next page's URL near the end of the list,
 * guarded by the loading flag. A tap stores the row in selectedIndex, then either shows an
 * interstitial or opens VideoActivity with that row's videoId. The banner and interstitial are
 * rebuilt in onResume when AdGate allows.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.adapter.VideoAdapter;
import com.galvimex.allsongsofsalmankhan.model.VideoItem;
import com.galvimex.allsongsofsalmankhan.util.AdGate;
import com.galvimex.allsongsofsalmankhan.util.ApiConfig;
import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.util.ArrayList;

public class MainActivity
        extends Activity
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Either "playlist" or "search", set in onCreate; onScroll uses it to choose the endpoint for
     * later pages.
     */
    String sourceType;
    String searchUrl;
    String nextPageToken;
    /**
     * The same list object is given to VideoAdapter in onCreate, so the adapter reads whatever
     * entries are added to it.
     */
    ArrayList videos;
    /**
     * Set true when a page fetch starts; onScroll starts no fetch while it is true.
     */
    boolean loading = false;
    VideoListLoadTask videoListTask;
    private String keyword;
    private String isPlaylist;
    private String playlistCode;
    /**
     * Kept as a string because it is only concatenated into URLs; every page asks for 10 results.
     */
    private String maxResults = "10";
    private String lastKeyword = "";
    private String pageToken;
    private String categoryContent = "";
    private Intent intent;
    VideoAdapter adapter;
    private TextView contentText;
    private AdView adView;
    private AdGate adGate;
    private LinearLayout adsContainer;
    public com.google.android.gms.ads.a_2 adListener = new MainActivityAdListener(this);
    private AdManager adManager = null;
    /**
     * -1 means nothing has been picked; openSelectedVideo indexes videos with it, so it must
     * follow an onItemClick.
     */
    public int selectedIndex = -1;

    /**
     * Sends fixed plain text with the store link through a chooser, so the user picks the target
     * app each time.
     */
    final void shareApp() {
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setType("text/plain");
        localIntent.putExtra(Intent.EXTRA_TEXT, "All Songs Of Salman Khan https://play.google.com/store/apps/details?id=com.galvimex.allsongsofsalmankhan");
        startActivity(Intent.createChooser(localIntent, "Share This App"));
    }

    public void openSelectedVideo() {
        Intent localIntent = new Intent(this, VideoActivity.class);
        // Reads the row at selectedIndex; with -1 or an index past the list's end, ArrayList.get
        // throws IndexOutOfBoundsException.
        localIntent.putExtra("videoId", ((VideoItem) this.videos.get(this.selectedIndex)).getVideoId());
        startActivity(localIntent);
    }

    public void showErrorDialog(String message, Activity activity) {
        // The dialog cannot be dismissed without choosing: cancel exits, "Retry" reloads.
        new AlertDialog.Builder(activity).setMessage(message).setTitle(R.string.app_name).setCancelable(false).setNegativeButton(android.R.string.cancel, new MainActivityExitListener(this)).setPositiveButton("Retry", new MainActivityLoadMoreListener(this)).setCancelable(false).show();
    }

    /**
     * onResume creates adManager only when canShowAds() is true. Without it, or without a loaded
     * interstitial, the video opens directly.
     */
    public void showInterstitial() {
        if (this.adManager != null && this.adManager.interstitial.a()) {
            this.adManager.interstitial.b();
        } else {
            openSelectedVideo();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_main);

        ActionBar localActionBar = getActionBar();
        localActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionBar)));
        localActionBar.setDisplayShowHomeEnabled(false);
        localActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater localLayoutInflater = LayoutInflater.from(this);

        View localView = localLayoutInflater.inflate(R.layout.custom_actionbar, null);
        ((ImageButton) localView.findViewById(R.id.shareit)).setOnClickListener(new MainActivityShareClickListener(this));

        localActionBar.setCustomView(localView);
        localActionBar.setDisplayShowCustomEnabled(true);
        this.intent = getIntent();
        this.isPlaylist = this.intent.getStringExtra("IsPlayList");

        this.categoryContent = this.intent.getStringExtra("category_content");
        // IsPlayList must be present, since equalsIgnoreCase is called on it and a missing extra
        // throws NullPointerException. Any value other than "true", in any case, selects a keyword
        // search.
        if (this.isPlaylist.equalsIgnoreCase("true")) {
            this.playlistCode = this.intent.getStringExtra("PlayListCode");
            // Example: playlist code PL1 gives baseUrl +
            // "playlistItems?part=snippet&playlistId=PL1&key=" + apiKey + "&maxResults=10".
            this.searchUrl = (ApiConfig.baseUrl + "playlistItems?part=snippet&playlistId=" + this.playlistCode + "&key=" + ApiConfig.apiKey + "&maxResults=" + this.maxResults);
            this.sourceType = "playlist";
        } else {
            this.sourceType = "search";
            // The Keyword extra must be present in this branch. Only spaces are encoded, so
            // "salman khan songs" becomes "salman+khan+songs" and other characters pass through
            // unchanged.
            this.keyword = this.intent.getStringExtra("Keyword").replaceAll(" ", "+");
            this.searchUrl = (ApiConfig.baseUrl + "search?part=snippet&q=" + this.keyword + "&key=" + ApiConfig.apiKey + "&maxResults=" + this.maxResults);
        }
        // Created before the adapter and the first task, both of which use this same list.
        this.videos = new ArrayList();
        ExpandableHeightListView localExpandableHeightListView = (ExpandableHeightListView) findViewById(R.id.videoLV);

        this.contentText = ((TextView) findViewById(R.id.txtcontent));
        this.contentText.setText(this.categoryContent);
        this.adapter = new VideoAdapter(this, this.videos);
        localExpandableHeightListView.setAdapter(this.adapter);
        localExpandableHeightListView.setExpanded(true);
        localExpandableHeightListView.setOnScrollListener(this);
        localExpandableHeightListView.setOnItemClickListener(this);
        // The first page loads at once with the URL built above; later pages are requested from
        // onScroll.
        this.videoListTask = new VideoListLoadTask(this);
        this.videoListTask.execute(this.searchUrl);
        // Created here, before onResume runs, because onResume calls canShowAds on it.
        this.adGate = new AdGate(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.c();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes videos directly, so list rows and list entries must stay in the
        // same order.
        this.selectedIndex = position;
        showInterstitial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // The default label comes first, but Java still matches android.R.id.home by value; that
        // case has no statements and leaves the switch, reaching finish() below.
        switch (paramMenuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(paramMenuItem);
            // The action-bar home button finishes the activity.
            case android.R.id.home:
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner and interstitial are built on each resume, and only when the gate allows ads.
        // The new banner replaces the one of the last resume.
        if (this.adGate.canShowAds()) {
            this.adsContainer = ((LinearLayout) findViewById(R.id.adsLayout));
            if (this.adView != null) {
                // Removing and destroying the previous banner before adding the new one keeps at
                // most one banner in the container.
                this.adsContainer.removeView(this.adView);
                this.adView.c();
            }
            this.adView = new AdView(this);
            this.adView.setAdUnitId(AppConfig.bannerAdUnitId);
            this.adView.setAdSize(com.google.android.gms.ads.g.g);
            this.adsContainer.addView(this.adView);
            com.google.android.gms.ads.d_2 localAdRequest = new f_2().a();
            this.adView.a(localAdRequest);
            this.adView.a(localAdRequest);
            // Replaces any AdManager from an earlier resume. showInterstitial reads this field, so
            // until the first resume that allows ads it stays null and taps open videos directly.
            this.adManager = new AdManager(this, AppConfig.interstitialAdUnitId);
            this.adManager.interstitial.a(this.adListener);
            this.adManager.loadAd();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The loading flag stops a second fetch while one is pending. Loading starts once the
        // last visible row comes within 2 of the total: with 10 rows, once row 8 is laid out.
        if (!this.loading) {
            if (this.pageToken != null) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount - 2) {
                    this.searchUrl = (ApiConfig.baseUrl + "search?part=snippet&q=" + this.lastKeyword.replaceAll(" ", "+") + "&key=" + ApiConfig.apiKey + "&maxResults=" + this.maxResults + "&pageToken=" + this.pageToken);
                    this.loading = true;
                }
            } else if ((this.nextPageToken != null) && (!this.nextPageToken.equals("")) && (firstVisibleItem + visibleItemCount >= totalItemCount - 2)) {
                // sourceType chooses the endpoint: playlists page through playlistItems with
                // playlistCode, while searches reuse the keyword already joined with "+" in
                // onCreate. Both add the same maxResults and nextPageToken; a null or empty
                // nextPageToken skips this branch, so reaching the end then starts no fetch.
                if (this.sourceType.equalsIgnoreCase("playlist")) {
                    this.searchUrl = (ApiConfig.baseUrl + "playlistItems?part=snippet&playlistId=" + this.playlistCode + "&key=" + ApiConfig.apiKey + "&maxResults=" + this.maxResults + "&pageToken=" + this.nextPageToken);
                } else {
                    this.searchUrl = (ApiConfig.baseUrl + "search?part=snippet&q=" + this.keyword + "&key=" + ApiConfig.apiKey + "&maxResults=" + this.maxResults + "&pageToken=" + this.nextPageToken);
                }
                // Each page gets a new task object; loading is set right after execute, and
                // nothing in this method clears it.
                this.videoListTask = new VideoListLoadTask(this);
                this.videoListTask.execute(this.searchUrl);
                this.loading = true;
            }
        }
    }

    /**
     * Empty body: the interface requires it, and only onScroll is used.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
