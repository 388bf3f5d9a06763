package com.app.timelesstoday.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS retriever broadcast. A successful status hands the message text to onSuccess,
 * any other status (e.g. a timeout) goes to onFailure.
 */
public abstract class SMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            onSuccess(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        } else {
            onFailure(status);
        }
    }

    protected abstract void onSuccess(String sms);

    protected abstract void onFailure(Status status);
}
