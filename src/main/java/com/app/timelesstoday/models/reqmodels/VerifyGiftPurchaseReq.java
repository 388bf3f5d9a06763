/*
 * Pairs the store transaction details of a gift purchase with the gift token being bought, for a
 * request that Gson writes under the keys TransactionParams and Model. As a Parcelable,
 * writeToParcel writes the two nested Parcelables in order, and the protected Parcel constructor
 * reads them back in the same order using each class's own class loader.
 */
package com.app.timelesstoday.models.reqmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerifyGiftPurchaseReq implements Parcelable {

    @SerializedName("TransactionParams")
    private VerifySubscriptionPurchaseReq transactionParams;

    @SerializedName("Model")
    private GiftToken giftToken;

    public VerifyGiftPurchaseReq(VerifySubscriptionPurchaseReq transactionParams, GiftToken giftToken) {
        this.transactionParams = transactionParams;
        this.giftToken = giftToken;
    }

    public GiftToken getGiftToken() {
        return giftToken;
    }

    public VerifySubscriptionPurchaseReq getTransactionParams() {
        return transactionParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.transactionParams, flags);
        dest.writeParcelable(this.giftToken, flags);
    }

    protected VerifyGiftPurchaseReq(Parcel in) {
        // Each read passes the class loader of the expected type so that type's CREATOR can be
        // found; a field that was null when written comes back as null.
        this.transactionParams = in.readParcelable(VerifySubscriptionPurchaseReq.class.getClassLoader());
        this.giftToken = in.readParcelable(GiftToken.class.getClassLoader());
    }

    public static final Parcelable.Creator<VerifyGiftPurchaseReq> CREATOR = new Parcelable.Creator<VerifyGiftPurchaseReq>() {
        @Override
        public VerifyGiftPurchaseReq createFromParcel(Parcel source) {
            return new VerifyGiftPurchaseReq(source);
        }

        @Override
        public VerifyGiftPurchaseReq[] newArray(int size) {
            return new VerifyGiftPurchaseReq[size];
        }
    };
}
