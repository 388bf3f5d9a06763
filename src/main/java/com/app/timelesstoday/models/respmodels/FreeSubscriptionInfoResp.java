/*
 * Holds one flag for whether a free subscription exists, assigned only in the constructor because
 * there is no setter.
 */
package com.app.timelesstoday.models.respmodels;

public class FreeSubscriptionInfoResp {

    private boolean HasFreeSubscription;

    public FreeSubscriptionInfoResp(boolean hasFreeSubscription) {
        HasFreeSubscription = hasFreeSubscription;
    }

    public boolean hasFreeSubscription() {
        return HasFreeSubscription;
    }
}
