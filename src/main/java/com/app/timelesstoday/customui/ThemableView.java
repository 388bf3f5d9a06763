/*
 * A package-private contract through which the TT widgets recolor themselves by profile name.
 */
package com.app.timelesstoday.customui;

import android.content.Context;

interface ThemableView {
    void updateTheme(Context context, String type);
}
