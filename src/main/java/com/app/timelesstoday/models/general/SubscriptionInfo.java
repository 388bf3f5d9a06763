/*
 * Immutable summary of one subscription: its numeric id, the chosen price entry, the renewal date
 * as text and the payment mode. The period is not stored; it is read from the price entry. The
 * type is found by matching the id against the values of ApiConstants.SubscriptionType.
 */
package com.app.timelesstoday.models.general;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.respmodels.SubscriptionBean;

public class SubscriptionInfo {
    private final int subscriptionId;
    private final SubscriptionBean.PriceListBean price;
    private final String renewalDate;
    private final ApiConstants.PaymentMode paymentMode;

    public SubscriptionInfo(int subscriptionId, SubscriptionBean.PriceListBean price, String renewalDate, ApiConstants.PaymentMode mode) {
        this.subscriptionId = subscriptionId;
        this.price = price;
        this.renewalDate = renewalDate;
        this.paymentMode = mode;
    }

    public ApiConstants.PaymentMode getPaymentMethod() {
        return paymentMode;
    }

    public SubscriptionBean.PriceListBean getPrice() {
        return price;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public ApiConstants.SubscriptionPeriod getSubscriptionPeriod() {
        // Delegates to the price entry, so an object built with a null price throws
        // NullPointerException here.
        return price.getPeriod();
    }

    /**
     * Scans every enum constant in order and returns the first one whose getValue equals
     * subscriptionId. It returns null when none match, so callers must check the result.
     */
    public ApiConstants.SubscriptionType getSubscriptionType() {
        for (ApiConstants.SubscriptionType t: ApiConstants.SubscriptionType.values()) {
            if (t.getValue() == subscriptionId) {
                return t;
            }
        }

        return null;
    }
}
