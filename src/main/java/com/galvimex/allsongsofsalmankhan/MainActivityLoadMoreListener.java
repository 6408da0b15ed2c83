/*
 * Dialog button handler that starts a new VideoListLoadTask on activity.searchUrl, first adding
 * the next page token when one is known.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.DialogInterface;
import android.util.Log;

class MainActivityLoadMoreListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityLoadMoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        try {
            // The token is added at most once: if searchUrl already contains pageToken, the URL is
            // left as it is.
            if (activity.nextPageToken != null
                    && !activity.searchUrl.contains("pageToken")
                    ) {
                activity.searchUrl += "&pageToken="
                        + activity.nextPageToken;
            }
            activity.videoListTask = new VideoListLoadTask(
                    activity);
            activity.videoListTask.execute(activity.searchUrl);
        }

        catch (Exception e) {
            // Any exception while building or starting the task is only logged, and the dialog has
            // no further effect.
            Log.e("Exception", e.toString());
        }
    }
}
