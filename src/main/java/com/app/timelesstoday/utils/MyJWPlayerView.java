/*
 * JW Player view that applies the stored app language to its resources when it is built and sends
 * intercepted touches through a GestureDetector. Both constructors do the same setup. The listener
 * declines the first down event and handles double taps, so the view takes a touch gesture from
 * its children only when the detector reports a handled event.
 */
package com.app.timelesstoday.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;

public class MyJWPlayerView extends JWPlayerView {
  private GestureDetector gestureDetector;

  public MyJWPlayerView(Context context, PlayerConfig config) {
    super(context, config);
    // Runs the language update on this view's resources as soon as the parent player view is
    // built.
    LanguageManager.changeAppLanguage(this.getResources());
    this.gestureDetector = new GestureDetector(context, new GestureListener());

  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    Log.d("ALEX", "Touched");
    // Returns the detector's result: false for an ordinary first touch, so child views still get
    // it, and true when a double tap is recognised, which makes this view take over the rest of
    // that gesture.
    return gestureDetector.onTouchEvent(ev);
  }

  public MyJWPlayerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LanguageManager.changeAppLanguage(this.getResources());
    this.gestureDetector = new GestureDetector(context, new GestureListener());

  }

  private class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent event) {
      // Returning false for the first down means that touch is not intercepted.
      return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
      // Logs the tap coordinates and reports the double tap as handled.
      Log.d("ALEX","Tapped at: (" + event.getX() + "," + event.getY() + ")");
      return true;
    }
  }
}
