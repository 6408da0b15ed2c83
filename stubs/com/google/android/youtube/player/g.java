/*
 * Stand-in for the YouTube Android Player API's player. Only the members the app calls are here.
 */
package com.google.android.youtube.player;

public interface g {

    /** Enters or leaves fullscreen and reports it to the fullscreen listener. */
    void a(boolean fullscreen);

    /** The fullscreen control flags. */
    int a();

    /** Replaces the fullscreen control flags. */
    void a(int flags);

    /** Adds to the fullscreen control flags. */
    void b(int flags);

    /** Sets the fullscreen listener. */
    void a(h listener);

    /** Loads and plays the video with this id. */
    void a(String videoId);
}
