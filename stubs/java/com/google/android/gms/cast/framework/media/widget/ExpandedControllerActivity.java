// Stands in for Cast's ExpandedControllerActivity, the base of the app's expanded controller
// (named in CastMediaOptions). The stand-in draws no controls of its own: only the Cast library's
// notification and mini controller would open it, and the app uses neither.
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ExpandedControllerActivity extends AppCompatActivity {
}
