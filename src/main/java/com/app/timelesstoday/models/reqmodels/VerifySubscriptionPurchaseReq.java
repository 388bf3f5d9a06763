/*
 * Holds the details of a Play Billing purchase for a verification request: order id, package name,
 * product id, purchase token and the app's user id. createFromPurchase copies these from a
 * Purchase through the chained setters, each of which returns this. Gson writes the fields under
 * the keys in their SerializedName annotations. The class is Parcelable, so it can travel inside
 * VerifyGiftPurchaseReq; writeToParcel and the Parcel constructor must use the same field order.
 */
package com.app.timelesstoday.models.reqmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.android.billingclient.api.Purchase;

public class VerifySubscriptionPurchaseReq implements Parcelable {

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("PackageName")
    private String packageName;

    @SerializedName("SubscriptionId")
    private String subscriptionId;

    @SerializedName("UserId")
    private long userId;

    @SerializedName("PurchaseToken")
    private String purchaseToken;

    /**
     * Leaves every String null and userId at 0; createFromPurchase uses it to start the setter
     * chain.
     */
    public VerifySubscriptionPurchaseReq() {

    }

    /**
     * Reads the order id, package name, product id from getSku and purchase token from the
     * Purchase, and takes the user id from the caller; a null purchase throws NullPointerException
     * at the first getter.
     */
    public static VerifySubscriptionPurchaseReq createFromPurchase(Purchase purchase, long userId) {
        return new VerifySubscriptionPurchaseReq().setOrderId(purchase.getOrderId())
                .setPackageName(purchase.getPackageName())
                .setSubscriptionId(purchase.getSku())
                .setPurchaseToken(purchase.getPurchaseToken())
                .setUserId(userId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public long getUserId() {
        return userId;
    }

    public VerifySubscriptionPurchaseReq setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public VerifySubscriptionPurchaseReq setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public VerifySubscriptionPurchaseReq setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public VerifySubscriptionPurchaseReq setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    public VerifySubscriptionPurchaseReq setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is String, String, String, long, String, and the Parcel constructor
        // reads in exactly this order, so a new field must be inserted at the same position in
        // both.
        dest.writeString(this.orderId);
        dest.writeString(this.packageName);
        dest.writeString(this.subscriptionId);
        dest.writeLong(this.userId);
        dest.writeString(this.purchaseToken);
    }

    /**
     * Called by CREATOR.createFromParcel to rebuild an instance from a Parcel.
     */
    protected VerifySubscriptionPurchaseReq(Parcel in) {
        this.orderId = in.readString();
        this.packageName = in.readString();
        this.subscriptionId = in.readString();
        this.userId = in.readLong();
        this.purchaseToken = in.readString();
    }

    public static final Parcelable.Creator<VerifySubscriptionPurchaseReq> CREATOR = new Parcelable.Creator<VerifySubscriptionPurchaseReq>() {
        @Override
        public VerifySubscriptionPurchaseReq createFromParcel(Parcel source) {
            return new VerifySubscriptionPurchaseReq(source);
        }

        @Override
        public VerifySubscriptionPurchaseReq[] newArray(int size) {
            return new VerifySubscriptionPurchaseReq[size];
        }
    };
}
