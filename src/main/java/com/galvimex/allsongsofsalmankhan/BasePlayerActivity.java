/*
 * Abstract activity that subclasses complete by supplying getPlayerProvider() and their own
 * success handling, while the failure callback a(provider, reason) is shared by all of them.
 */
package com.galvimex.allsongsofsalmankhan;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.youtube.player.InitializationListener;

/**
 * Base of the player screen: it is the player's init listener. Success is left to the subclass; a
 * failed init tells the user why.
 */
public abstract class BasePlayerActivity extends Activity implements InitializationListener {

    protected abstract com.google.android.youtube.player.j getPlayerProvider();

    @Override
    public void a(com.google.android.youtube.player.j provider, String reason) {
        // Only a long Toast with the reason appended is shown; the screen is not closed, so the
        // user stays on it.
        Toast.makeText(this, "Error initializing the player: " + reason, Toast.LENGTH_LONG).show();
    }
}
