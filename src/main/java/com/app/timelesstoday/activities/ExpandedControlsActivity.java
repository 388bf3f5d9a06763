package com.app.timelesstoday.activities;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen remote controller for the cast session, named by CastOptionsProvider as the
 * expanded controller; all of its behaviour comes from the Cast framework.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
