/*
 * Carries a gift token and two account ids for a redeem-gift request, and can be passed between
 * Android components as a Parcelable. The SerializedName annotations give Gson the JSON keys
 * GiftToken, RecipientId and PurchaserId in place of the Java field names. The public constructor
 * fills all three fields, and the Parcel path writes them and reads them back in one fixed order.
 */
package com.app.timelesstoday.models.reqmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RedeemGiftReq implements Parcelable {

    @SerializedName("GiftToken")
    private String giftToken;

    @SerializedName("RecipientId")
    private long recipientId;

    @SerializedName("PurchaserId")
    private long purchaserId;

    public RedeemGiftReq(String giftToken, long recipientId, long purchaserId) {
        this.giftToken = giftToken;
        this.recipientId = recipientId;
        this.purchaserId = purchaserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is string, long, long, and the Parcel constructor reads in exactly that
        // order; if the two orders differ, values land in the wrong fields.
        dest.writeString(this.giftToken);
        dest.writeLong(this.recipientId);
        dest.writeLong(this.purchaserId);
    }

    /**
     * Called by CREATOR.createFromParcel to rebuild an instance from a Parcel.
     */
    protected RedeemGiftReq(Parcel in) {
        this.giftToken = in.readString();
        this.recipientId = in.readLong();
        this.purchaserId = in.readLong();
    }

    public static final Parcelable.Creator<RedeemGiftReq> CREATOR = new Parcelable.Creator<RedeemGiftReq>() {
        @Override
        public RedeemGiftReq createFromParcel(Parcel source) {
            return new RedeemGiftReq(source);
        }

        @Override
        public RedeemGiftReq[] newArray(int size) {
            return new RedeemGiftReq[size];
        }
    };
}
