/*
 * Media route dialog factory whose controller dialog is a CastControllerDialogFragment from that
 * class's newInstance, replacing the default controller dialog.
 */
package com.app.timelesstoday.cast;

import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

/**
 * Creates {@link CastControllerDialogFragment} instances
 */
public class ThemeableMediaRouteDialogFactory extends MediaRouteDialogFactory {

    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        return CastControllerDialogFragment.newInstance();
    }
}
