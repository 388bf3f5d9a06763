package com.app.timelesstoday.utils;

/**
 * In plain numbers: 80000 ms is 80 s and 180000 ms is 3 min. Playback starts after 1.5 s and
 * resumes after 5 s are buffered, and 90 s are kept behind.
 */
public final class PlayerConstants {
  private PlayerConstants() {
  }

  // ==============================================================BUFFER CONFIGURATIONS==============================================================

  /**
   * Minimum duration of media to keep buffered, in milliseconds.
   */
  public static final int MIN_BUFFER_MS = 80000;

  /**
   * Maximum duration of media to buffer, in milliseconds.
   */
  public static final int MAX_BUFFER_MS = 180000;

  /**
   * Duration of media that must be buffered for playback to start, in milliseconds.
   */
  public static final int STARTING_BUFFER_FOR_PLAYBACK_MS = 1500;

  /**
   * Duration of media that must be buffered for playback to resume after a rebuffer,
   * in milliseconds.
   */
  public static final int BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

  /**
   * Back-buffer duration in milliseconds.
   */
  public static final int BACK_BUFFER_DURATION_MS = 90000;

  public static final String CHROMECAST_APPLICATION_ID = "YOUR_CHROMECAST_APP_ID";
}
