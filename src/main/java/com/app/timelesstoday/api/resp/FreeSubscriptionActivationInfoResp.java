/*
 * Holds a single flag reporting whether the free subscription has been activated, passed in at
 * construction and read-only afterwards.
 */
package com.app.timelesstoday.api.resp;

public class FreeSubscriptionActivationInfoResp {
    private boolean IsFreeSubscriptionActivated;

    public FreeSubscriptionActivationInfoResp(boolean isFreeSubscriptionActivated) {
        IsFreeSubscriptionActivated = isFreeSubscriptionActivated;
    }

    public boolean isFreeSubscriptionActivated() {
        return IsFreeSubscriptionActivated;
    }
}
