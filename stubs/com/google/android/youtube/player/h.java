/*
 * Stand-in for the YouTube Android Player API's fullscreen listener.
 */
package com.google.android.youtube.player;

public interface h {

    /** The player entered or left fullscreen. */
    void a(boolean isFullscreen);
}
