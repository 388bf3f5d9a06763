/*
 * Supplies the Cast route controller dialog and themes it from the saved preference, so it matches
 * the rest of the app.
 */
package com.app.timelesstoday.cast;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.utils.PrefMgr;

public final class CastControllerDialogFragment extends MediaRouteControllerDialogFragment {
    public static CastControllerDialogFragment newInstance() {
        return new CastControllerDialogFragment();
    }

    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        // Only the DARK theme id selects DialogTheme_Dark; any other stored value gets
        // DialogTheme_Light.
        int theme = PrefMgr.get().getSelectedTheme() == ApiConstants.ThemeName.DARK.getId() ?
                R.style.DialogTheme_Dark : R.style.DialogTheme_Light;
        return new MediaRouteControllerDialog(context, theme);
    }
}
