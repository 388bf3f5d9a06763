/*
 * Lets a component handle a back press; true means consumed.
 */
package com.app.timelesstoday.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
