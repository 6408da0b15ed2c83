/*
 * Full-screen YouTube player screen. onCreate hides the title and status bar, wires the fullscreen
 * button and the orientation checkbox, and passes the developer key and this activity to
 * playerView.a. When the player arrives through the three-argument a callback, it is stored and,
 * unless restored, given the videoId extra from the launch intent. The boolean a callback updates
 * the fullscreen flag, which the button reads, while the checkbox changes the requested
 * orientation and one bit of the player's control flags.
 */
package com.galvimex.allsongsofsalmankhan;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.galvimex.allsongsofsalmankhan.util.ApiConfig;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoActivity extends BasePlayerActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        com.google.android.youtube.player.h {

  /**
   * Sensor-driven portrait orientation is only available from Gingerbread on;
   * older versions use a fixed portrait orientation.
   */
  private static final int fullscreenOrientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

  private YouTubePlayerView playerView;
  /**
   * Null until the three-argument a callback stores it.
   */
  private com.google.android.youtube.player.g youTubePlayer;
  /**
   * Last value reported to the boolean a callback, and false at start.
   */
  private boolean fullscreen;
  private Intent launchIntent;


  /**
   * Sets both dimensions to MATCH_PARENT on the existing params object. It is called from
   * onCreate, after each fullscreen change and after each configuration change.
   */
  private void fitPlayerView() {
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) playerView
      .getLayoutParams();
    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
  }

  @Override
  protected com.google.android.youtube.player.j getPlayerProvider() {
    return playerView;
  }

  @Override
  public void  a(com.google.android.youtube.player.j provider,
    com.google.android.youtube.player.g player, boolean wasRestored) {
    youTubePlayer = player;
    // Passes the inverse of the stored fullscreen flag to the player.
    youTubePlayer.a(!fullscreen);

    player.b(8);
    player.a(this);

    // When wasRestored is true the video is not requested again.
    if (!wasRestored) {
      player.a(launchIntent.getStringExtra("videoId"));
    }
  }

  @Override
  public void a(boolean isFullscreen) {
    this.fullscreen = isFullscreen;

    fitPlayerView();

  }

  @Override
  public void onCheckedChanged(CompoundButton v, boolean isChecked) {
    // Bit 4 of the flag value is set when the box is checked and cleared otherwise, leaving other
    // bits alone. For example, 8 becomes 12 when checked and returns to 8 when unchecked.
    int controlFlags = youTubePlayer.a();
    if (isChecked) {
      // Checked applies fullscreenOrientation; unchecked returns to sensor-driven orientation.
      setRequestedOrientation(fullscreenOrientation);
      controlFlags |= 4;
    } else {
      setRequestedOrientation(
        ActivityInfo.SCREEN_ORIENTATION_SENSOR);
      controlFlags &= ~4;
    }
    youTubePlayer.a(controlFlags);
  }

  @Override
  public void onClick(View v) {
    // Passes !fullscreen, the opposite of the last value the boolean a callback reported.
    youTubePlayer.a(!fullscreen);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    fitPlayerView();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.fullscreen_demo);
    playerView = (YouTubePlayerView) findViewById(R.id.player);
    findViewById(R.id.fullscreen_button).setOnClickListener(this);
    ((CompoundButton) findViewById(R.id.orientation_lock_checkbox)).setOnCheckedChangeListener(this);

    launchIntent = getIntent();
    playerView.a(
      ApiConfig.developerKey, this);

    fitPlayerView();
    if (youTubePlayer != null) {
      youTubePlayer.a(!fullscreen);
    }
    
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }
}
