package com.app.timelesstoday.interfaces;

/**
 * Implemented by an adapter whose rows can be moved by SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Called for every step of a drag. Returns true when the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
