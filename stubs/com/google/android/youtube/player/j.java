/*
 * Stand-in for the YouTube Android Player API's player provider, the view that hands out a player.
 */
package com.google.android.youtube.player;

public interface j {
}
