/*
 * Pinch-to-zoom listener that scales the text of up to seven text views together. The constructor
 * stores the views once, and each onScale call multiplies every non-null view's current pixel size
 * by that step's scale factor. Because every step starts from the size the previous step left, the
 * steps compound over a gesture: 40px, then 1.1, then 1.1 again gives 44px and then 48.4px. No
 * lower or upper limit is applied to the size, and any argument may be null to leave that view
 * out.
 */
package com.app.timelesstoday.customui;

import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

public class SimpleOnScaleGesture extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private TextView mTxtTranscrip;
    private TextView mTxtWriteup;
    private TextView mTxtTitle,mTxtShortTitle, mTvCurrentDate, mTvReadingTime, mTvSeriesSegment;


    /**
     * Takes the views as TTTextView but keeps them as plain TextView, since only size getters and
     * setters are used. Any argument may be null.
     */
    public SimpleOnScaleGesture(TTTextView txtTranscrip, TTTextView txtWriteup, TTTextView text_title, TTTextView text_short_title, TTTextView tv_current_date, TTTextView tv_reading_time, TTTextView tv_series_segment) {
        this.mTxtTranscrip = txtTranscrip;
        this.mTxtWriteup = txtWriteup;
        this.mTxtTitle = text_title;
        this.mTxtShortTitle = text_short_title;
        this.mTvCurrentDate = tv_current_date;
        this.mTvReadingTime = tv_reading_time;
        this.mTvSeriesSegment = tv_series_segment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scale every attached text view by the pinch factor.
        if (mTxtTranscrip != null) {
            // getTextSize returns pixels, so the new size must be set in COMPLEX_UNIT_PX. The
            // default unit is sp, which would scale the value again by the font scale. Example:
            // 40px × 0.9 = 36px.
            float txtSize = mTxtTranscrip.getTextSize() * detector.getScaleFactor();
            mTxtTranscrip.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTxtWriteup != null) {
            float txtSize = mTxtWriteup.getTextSize() * detector.getScaleFactor();
            mTxtWriteup.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTxtTitle != null) {
            float txtSize = mTxtTitle.getTextSize() * detector.getScaleFactor();
            mTxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTxtShortTitle != null) {
            float txtSize = mTxtShortTitle.getTextSize() * detector.getScaleFactor();
            mTxtShortTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTvCurrentDate != null) {
            float txtSize = mTvCurrentDate.getTextSize() * detector.getScaleFactor();
            mTvCurrentDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTvReadingTime != null) {
            float txtSize = mTvReadingTime.getTextSize() * detector.getScaleFactor();
            mTvReadingTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        if (mTvSeriesSegment != null) {
            float txtSize = mTvSeriesSegment.getTextSize() * detector.getScaleFactor();
            mTvSeriesSegment.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }

        // Returning true marks the event as handled, so the detector measures the next factor from
        // this span and not from the start of the gesture. That is what lets the per-step
        // multiplication above compound correctly.
        return true;
    }

}
