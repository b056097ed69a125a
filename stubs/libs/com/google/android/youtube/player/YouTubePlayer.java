// Stands in for the YouTube Android Player API's YouTubePlayer and its nested types (not served by any registry).
package com.google.android.youtube.player;

public interface YouTubePlayer {
  void loadVideo(String videoId);

  void loadVideo(String videoId, int timeMillis);

  void setPlayerStyle(PlayerStyle style);

  void setPlayerStateChangeListener(PlayerStateChangeListener listener);

  int getCurrentTimeMillis();

  void release();

  interface Provider {
    void initialize(String developerKey, OnInitializedListener listener);
  }

  interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  interface PlayerStateChangeListener {
    void onLoading();

    void onLoaded(String videoId);

    void onAdStarted();

    void onVideoStarted();

    void onVideoEnded();

    void onError(ErrorReason reason);
  }

  enum PlayerStyle { MINIMAL }

  /** The stand-in plays nothing, so it reports no playback errors. */
  enum ErrorReason {}
}
