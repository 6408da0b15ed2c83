/*
 * Fetches one page of videos for MainActivity. onPreExecute shows a blocking progress dialog only
 * for the first page, doInBackground runs VideoFetcher on the URL with the activity's sourceType,
 * and onPostExecute merges the result. A null nextPageToken marks the first load: it controls the
 * dialog and, on error, chooses between a full error dialog and a short toast.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galvimex.allsongsofsalmankhan.model.VideoPage;
import com.galvimex.allsongsofsalmankhan.network.VideoFetcher;

import java.util.ArrayList;

class VideoListLoadTask extends AsyncTask<String, Void, ArrayList> {

    private VideoFetcher videoFetcher;

    final MainActivity activity;

    private ProgressDialog progressDialog;

    VideoListLoadTask(MainActivity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected ArrayList doInBackground(String... strings) {
        return fetchVideos(strings);
    }

    protected ArrayList fetchVideos(String... params) {
        videoFetcher = new VideoFetcher();
        videoFetcher.setSourceType(activity.sourceType);
        ArrayList videoList = videoFetcher.fetch(
                params[0]);
        return videoList;
    }

    protected void showVideos(ArrayList videoPages) {
        // The dialog was shown only when nextPageToken was null, and the token has not been
        // updated yet at this point, so the same test decides the dismissal.
        if (activity.nextPageToken == null)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        // Cleared before the outcome is checked, so another page can be requested after a failure
        // too.
        activity.loading = false;
        if (videoFetcher.errorMessage == null) {
            // On success only the first VideoPage is read: its token becomes the next page token,
            // its videos are appended, and the adapter is notified.
            activity.nextPageToken = ((VideoPage) videoPages.get(0))
                    .getNextPageToken();
            activity.videos
                    .addAll(((VideoPage) videoPages.get(0)).getVideos());
            activity.adapter.notifyDataSetChanged();
        } else {
            if (activity.nextPageToken != null) {
                Toast.makeText(activity.getApplicationContext(),
                        "Internet problem, unable to load more videos..",
                        Toast.LENGTH_SHORT).show();
            } else {
                activity.showErrorDialog(
                        videoFetcher.errorMessage, activity);
            }
        }
    }

    @Override
    protected void onPostExecute(ArrayList arrayList) {
        showVideos(arrayList);
    }

    @Override
    protected void onPreExecute() {
        if (activity.nextPageToken == null) {
            progressDialog.setTitle("Loading");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
