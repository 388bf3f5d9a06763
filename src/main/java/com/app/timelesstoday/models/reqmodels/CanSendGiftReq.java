/*
 * Parcelable request that names a purchaser and one contact, given either as an email or as a
 * country code with a phone number. Each constructor fills in only one contact form and leaves the
 * other fields null. @SerializedName maps each field to a capitalised Gson key. writeToParcel and
 * the Parcel constructor both use the order purchaserId, email, countryCode, phone.
 */
package com.app.timelesstoday.models.reqmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.models.PhoneNumber;

public class CanSendGiftReq implements Parcelable {
    @SerializedName("PurchaserId")
    private int purchaserId;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Email")
    private String email;

    @SerializedName("CountryCode")
    private String countryCode;

    public CanSendGiftReq(int purchaserId, String email) {
        this.purchaserId = purchaserId;
        this.email = email;
    }

    /**
     * Takes the country code with its plus sign from PhoneNumber and uses its carrierNumber field
     * as the phone; a null phoneNumber throws NullPointerException.
     */
    public CanSendGiftReq(int purchaserId, PhoneNumber phoneNumber) {
        this.purchaserId = purchaserId;
        this.countryCode = phoneNumber.getCountryCodeWithPlus();
        this.phone = phoneNumber.carrierNumber;
    }

    public CanSendGiftReq(int purchaserId, String countryCode, String phone) {
        this.purchaserId = purchaserId;
        this.countryCode = countryCode;
        this.phone = phone;
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; if either side is
     * reordered, values end up in the wrong fields.
     */
    protected CanSendGiftReq(Parcel in) {
        purchaserId = in.readInt();
        email = in.readString();
        countryCode = in.readString();
        phone = in.readString();
    }

    public static final Creator<CanSendGiftReq> CREATOR = new Creator<CanSendGiftReq>() {
        @Override
        public CanSendGiftReq createFromParcel(Parcel in) {
            return new CanSendGiftReq(in);
        }

        @Override
        public CanSendGiftReq[] newArray(int size) {
            return new CanSendGiftReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(purchaserId);
        dest.writeString(email);
        dest.writeString(countryCode);
        dest.writeString(phone);
    }
}
