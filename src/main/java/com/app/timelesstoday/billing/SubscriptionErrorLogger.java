/*
 * Wraps Firebase Crashlytics for billing diagnostics. log adds breadcrumb lines, the two status
 * methods record network and Play services state, and reportError hands a non-fatal error to
 * NonFatalError. Log lines only build up until a report is sent, so callers log context first and
 * report afterwards, as both workers do.
 */
package com.app.timelesstoday.billing;

import android.content.Context;
import android.net.NetworkInfo;

import com.android.billingclient.api.Purchase;
import com.app.timelesstoday.utils.Connectivity;
import com.app.timelesstoday.utils.NonFatalError;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import okhttp3.Request;

public class SubscriptionErrorLogger {
    private final FirebaseCrashlytics crashlytics;

    public SubscriptionErrorLogger() {
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public void log(String message) {
        crashlytics.log(message);
    }

    /**
     * There are three outcomes. With no NetworkInfo the text is "No internet connection". When
     * isConnected is true it adds the type and subtype names. Otherwise it uses the UNKNOWN text.
     */
    public void logNetworkStatus(Context context) {
        boolean isConnected = Connectivity.isConnected(context);
        NetworkInfo networkInfo = Connectivity.getNetworkInfo(context);
        String message;
        if (networkInfo == null) {
            message = "No internet connection";
        } else if (isConnected) {
            message = String.format("Has internet connection. %s %s",
                    networkInfo.getTypeName(), networkInfo.getSubtypeName());
        } else {
            message = "Has internet connection. Type of connection UNKNOWN";
        }

        crashlytics.log(message);
    }

    /**
     * Stored as a custom key instead of a log line, so the latest value overwrites the earlier one
     * and appears on every later report.
     */
    public void logPlayServiceStatus(Context context) {
        int status = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        String statusText = playServiceStatusString(status);
        FirebaseCrashlytics.getInstance()
                .setCustomKey("google_play_services_status", statusText);
    }

    public void logPurchaseOperation(Purchase purchase, String operation) {
        long purchaseTime = purchase.getPurchaseTime();
        String orderId = purchase.getOrderId();
        String sku = purchase.getSku();
        boolean isAutoRenewing = purchase.isAutoRenewing();
        boolean isAcknowledged = purchase.isAcknowledged();

        // Locale.UK fixes number formatting, so purchaseTime prints with the same digits whatever
        // the device locale is.
        String message = String.format(
                Locale.UK,
                "%s: purchaseTime = %d, orderId = %s, sku = %s, isAutoRenewing = %b, isAcknowledged = %b, orderId = %s",
                operation, purchaseTime, orderId, sku, isAutoRenewing, isAcknowledged, purchase.getOrderId()
        );
        log(message);
    }

    /**
     * Only forwards the call. The purchase argument is an OkHttp Request, and both workers pass
     * null for it.
     */
    public void reportError(String subscriptionId, Request purchase, Throwable th) {
        NonFatalError.reportNonFatalErrorToFirebaseForBilling(subscriptionId, purchase, th);
    }

    /**
     * Maps the integer returned by isGooglePlayServicesAvailable to a readable label. Any value
     * not listed, e.g. 4, yields UNKNOWN_STATUS.
     */
    public static String playServiceStatusString(int status) {
        switch (status) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 9:
                return "SERVICE_INVALID";
            case 18:
                return "SERVICE_UPDATING";
        }
        return "UNKNOWN_STATUS";
    }
}
