// Stands in for the YouTube Android Player API's YouTubePlayerView (not served by any registry). No video plays: the
// view shows the loaded video id, and initialisation and state callbacks arrive as the API sends them.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
  private final TextView videoLabel;

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoLabel = new TextView(context);
    addView(videoLabel);
  }

  @Override
  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
    post(() -> listener.onInitializationSuccess(this, new Player(), false));
  }

  private final class Player implements YouTubePlayer {
    private PlayerStateChangeListener stateListener;
    private int startMillis;
    private long startedAt = -1;

    @Override
    public void loadVideo(String videoId) {
      loadVideo(videoId, 0);
    }

    /** The video starts playing at timeMillis once its callbacks have run. */
    @Override
    public void loadVideo(String videoId, int timeMillis) {
      videoLabel.setText(videoId);
      startMillis = timeMillis;
      startedAt = -1;
      post(() -> {
        if (stateListener != null) {
          stateListener.onLoading();
          stateListener.onLoaded(videoId);
        }
        startedAt = SystemClock.uptimeMillis();
        if (stateListener != null) stateListener.onVideoStarted();
      });
    }

    /** The stand-in draws no player controls, so every style looks the same. */
    @Override
    public void setPlayerStyle(PlayerStyle style) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
      stateListener = listener;
    }

    @Override
    public int getCurrentTimeMillis() {
      return startedAt < 0 ? startMillis : startMillis + (int) (SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public void release() {
      stateListener = null;
      startedAt = -1;
      videoLabel.setText(null);
    }
  }
}
