/*
 * Stand-in for the YouTube Android Player API's player view (a player needs the YouTube app, which
 * is not here). It makes a player that keeps its control flags and reports fullscreen changes, and the view
 * shows the id of the video that plays. As the real service refuses a bad key, an empty developer
 * key fails.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements j {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initializes a player with the developer key and, as the real service does later, reports the
     * result to the listener from the main thread.
     */
    public void a(final String developerKey, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any key that is not empty succeeds here; the real service checks the key and
                // needs the YouTube app installed.
                if (developerKey == null || developerKey.length() == 0) {
                    listener.a(YouTubePlayerView.this, "The developer key is missing or invalid.");
                } else {
                    listener.a(YouTubePlayerView.this, new Player(), false);
                }
            }
        });
    }

    private class Player implements g {
        private int flags;
        private h fullscreenListener;

        @Override
        public void a(boolean fullscreen) {
            if (fullscreenListener != null) {
                fullscreenListener.a(fullscreen);
            }
        }

        @Override
        public int a() {
            return flags;
        }

        @Override
        public void a(int flags) {
            this.flags = flags;
        }

        @Override
        public void b(int flags) {
            this.flags |= flags;
        }

        @Override
        public void a(h listener) {
            this.fullscreenListener = listener;
        }

        @Override
        public void a(String videoId) {
            // Only shows the id as the view's text; a real player loads and plays the video.
            setText(videoId);
        }
    }
}
