package com.app.timelesstoday.interfaces;

import android.view.View;

/**
 * A screen that handles the clicks of its own views in one onClick(View).
 */
public interface OnClickListener extends View.OnClickListener {
}
