// Stands in for play-services-base's GoogleApiAvailability (it replaces the served class of this
// name on the class path): Google Play services here are the stand-ins in stubs/ (billing, sign-in,
// Cast), which are always there, so the check answers SUCCESS. Other members are inherited from the
// served GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
