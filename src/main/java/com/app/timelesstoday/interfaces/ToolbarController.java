package com.app.timelesstoday.interfaces;

import com.app.timelesstoday.utils.AppConstants;

/**
 * Implemented by the host activity so fragments can set the toolbar's menu text, title and mode.
 */
public interface ToolbarController {
    void updateToolbar(String menu, CharSequence title, AppConstants.ToolbarType toolbarType);
}
