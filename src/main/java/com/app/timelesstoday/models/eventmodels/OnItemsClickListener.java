/*
 * A single callback that receives a clicked view and its position.
 */
package com.app.timelesstoday.models.eventmodels;

import android.view.View;

public interface OnItemsClickListener {
    void onItemsClick(View view,int pos);
}
