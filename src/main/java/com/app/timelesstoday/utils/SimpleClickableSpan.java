package com.app.timelesstoday.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The span forwards clicks to a listener and draws without an underline.
 */
public class SimpleClickableSpan extends ClickableSpan {

  private final View.OnClickListener clickListener;

  /**
   * Creates new SimpleClickableSpan
   *
   * @param clickListener the listener which has to be notified of click events
   */
  public SimpleClickableSpan(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(View widget) {
    // A null listener leaves the span clickable but does nothing.
    if (clickListener != null) {
      clickListener.onClick(widget);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // super sets the link colour first, and only the underline is then turned off.
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
  }

}
