/*
 * Parcelable record of a gift recipient: a full name, an email or a country code with a phone, a
 * note, and a currency code with an amount. Setters return this for chaining, and hasEmail and
 * hasPhone tell which contact form can be used. @SerializedName gives the capitalised keys Gson
 * uses. The parcel writes and reads the seven values in one fixed order.
 */
package com.app.timelesstoday.models.reqmodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.utils.AppConstants;

public class GiftToken implements Parcelable {

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("Email")
    private String email;

    @SerializedName("CountryCode")
    private String countryCode;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Note")
    private String note;

    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("Amount")
    private double amount;

    public double getAmount() {
        return amount;
    }

    /**
     * Returns the phone field under the name carrier number; setCarrierNumber writes that same
     * field.
     */
    public String getCarrierNumber() {
        return phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNote() {
        return note;
    }

    /**
     * True only when email is non-empty and does not fully match AppConstants.PHONE_EMAIL_REGEX. A
     * null or empty email gives false without the regex running, and a value that matches the
     * whole pattern also gives false.
     */
    public boolean hasEmail() {
        return !TextUtils.isEmpty(email) && !AppConstants.PHONE_EMAIL_REGEX.matcher(email).matches();
    }

    /**
     * Needs both parts, so a phone without a country code, or a country code without a phone,
     * gives false.
     */
    public boolean hasPhone() {
        return !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phone);
    }

    /**
     * Stores the amount as a double with no check, so zero or negative amounts are kept.
     */
    public GiftToken setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public GiftToken setCarrierNumber(String phone) {
        this.phone = phone;
        return this;
    }

    public GiftToken setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public GiftToken setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public GiftToken setEmail(String email) {
        this.email = email;
        return this;
    }

    public GiftToken setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public GiftToken setNote(String note) {
        this.note = note;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.countryCode);
        dest.writeString(this.phone);
        dest.writeString(this.note);
        dest.writeString(this.currencyCode);
        // amount is written last as a double, and the Parcel constructor reads it last with
        // readDouble, so the write and read orders must stay identical.
        dest.writeDouble(this.amount);
    }

    /**
     * The no-argument constructor leaves every string null and amount at 0.0, ready to be filled
     * through the chained setters.
     */
    public GiftToken() {
    }

    protected GiftToken(Parcel in) {
        this.fullName = in.readString();
        this.email = in.readString();
        this.countryCode = in.readString();
        this.phone = in.readString();
        this.note = in.readString();
        this.currencyCode = in.readString();
        this.amount = in.readDouble();
    }

    public static final Parcelable.Creator<GiftToken> CREATOR = new Parcelable.Creator<GiftToken>() {
        @Override
        public GiftToken createFromParcel(Parcel source) {
            return new GiftToken(source);
        }

        @Override
        public GiftToken[] newArray(int size) {
            return new GiftToken[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
