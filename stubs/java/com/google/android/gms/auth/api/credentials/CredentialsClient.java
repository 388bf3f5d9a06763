// Stands in for Smart Lock's CredentialsClient: the hint picker is the stand-in HintPickerActivity.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class CredentialsClient {

    private final Context context;

    CredentialsClient(Context context) {
        this.context = context;
    }

    public PendingIntent getHintPickerIntent(HintRequest request) {
        Intent intent = new Intent(context, HintPickerActivity.class)
                .putExtra(HintPickerActivity.EXTRA_EMAIL_SUPPORTED, request.emailAddressIdentifierSupported)
                .putExtra(HintPickerActivity.EXTRA_PHONE_SUPPORTED, request.phoneNumberIdentifierSupported);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
