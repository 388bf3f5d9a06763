/*
 * Keeps a phone number as a country code string and a carrier number string, and builds the
 * display and international forms from them. Both fields are final and are set once by one of
 * three constructors. The parcel constructor reads them back in the same order that writeToParcel
 * writes them.
 */
package com.app.timelesstoday.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores PhoneNumber as a tuple (countryCode,carrierNumber)
 */
public class PhoneNumber implements Parcelable {
    public PhoneNumber(String countryCodeWithPlus, String carrierNumber) {
        this.countryCode = countryCodeWithPlus;
        this.carrierNumber = carrierNumber;
    }


    /**
     * Reads the country code first, then the carrier number; this must match the write order in
     * writeToParcel or the two values swap.
     */
    protected PhoneNumber(Parcel in) {
        countryCode = in.readString();
        carrierNumber = in.readString();
    }

    /**
     * e.g. "+852"
     */
    public final String countryCode;

    public final String carrierNumber;

    /**
     * Adds a leading plus only when it is missing, so "852" becomes "+852" and "+852" is returned
     * unchanged.
     */
    public String getCountryCodeWithPlus() {
        if (countryCode.startsWith("+")) {
            return countryCode;
        } else {
            return "+" + countryCode;
        }
    }

    /**
     * Adds a plus unless the code contains one anywhere, then joins code and number with no
     * separator, e.g. "+852" and "12345678" give "+85212345678".
     */
    public String internationalNumber() {
        if (countryCode.contains("+")) {
            return countryCode + carrierNumber;
        }else {
            return "+" + countryCode + carrierNumber;

        }
    }

    @Override
    public String toString() {
        // Separates the two parts with a dash, giving forms such as "+852-12345678".
        return getCountryCodeWithPlus() + "-" + carrierNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryCode);
        parcel.writeString(carrierNumber);
    }

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    /**
     * Always prefixes a plus, so 852 and 12345678 are stored as "+852" and "12345678".
     */
    public PhoneNumber(int countryCode,long carrierNumber){
        this.countryCode="+"+countryCode;
        this.carrierNumber = String.valueOf(carrierNumber);
    }
}
