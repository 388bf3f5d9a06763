package com.app.timelesstoday.interfaces;

/**
 * Implemented by a view holder that reacts to the start and the end of a drag.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
