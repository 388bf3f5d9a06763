package com.app.timelesstoday.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by the adapter when a row's drag handle is touched.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
