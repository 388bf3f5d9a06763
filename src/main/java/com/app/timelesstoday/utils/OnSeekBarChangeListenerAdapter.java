package com.app.timelesstoday.utils;

import android.widget.SeekBar;

/**
 * Implementers that do not track touches leave out onStartTrackingTouch.
 */
public interface OnSeekBarChangeListenerAdapter extends SeekBar.OnSeekBarChangeListener {
  @Override
  void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

  @Override
  default void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  void onStopTrackingTouch(SeekBar seekBar);
}
