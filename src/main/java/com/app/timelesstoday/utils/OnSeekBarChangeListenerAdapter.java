package com.app.timelesstoday.utils;

import android.widget.SeekBar;

/**
 * Supplies no defaults, so implementers must still write all three callbacks.
 */
public interface OnSeekBarChangeListenerAdapter extends SeekBar.OnSeekBarChangeListener {
  @Override
  void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

  @Override
  void onStartTrackingTouch(SeekBar seekBar);

  @Override
  void onStopTrackingTouch(SeekBar seekBar);
}
