/*
 * Stand-in for the YouTube Android Player API's listener for the result of initializing a player.
 */
package com.google.android.youtube.player;

public interface InitializationListener {

    /** The player is ready; wasRestored is true when it kept the state of an earlier one. */
    void a(j provider, g player, boolean wasRestored);

    /** The player could not be made, for the given reason. */
    void a(j provider, String reason);
}
