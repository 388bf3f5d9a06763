/*
 * Builds the request for verifying an SMS code, holding identity, credentials, device and phone
 * details. Each setter returns this, so a request can be assembled in one chain. Gson's
 * SerializedName fixes each JSON key, and the casing of those keys varies from field to field. The
 * class is also Parcelable so Android components can pass it to each other. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, and CREATOR connects the
 * two.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.api.ApiConstants;

public class SmsVerificationReq implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the protected Parcel constructor. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<SmsVerificationReq> CREATOR = new Creator<SmsVerificationReq>() {
        @Override
        public SmsVerificationReq createFromParcel(Parcel in) {
            return new SmsVerificationReq(in);
        }

        @Override
        public SmsVerificationReq[] newArray(int size) {
            return new SmsVerificationReq[size];
        }
    };

    /**
     * The JSON keys are exactly as annotated. Renaming a Java field leaves the sent JSON
     * unchanged, but editing an annotation changes the key that is sent.
     */
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("FcmIosToken")
    private String fcmIosToken;
    /**
     * Defaults to the Android device type value from ApiConstants, so callers need not set it. The
     * Parcel constructor overwrites it with the parcelled value.
     */
    @SerializedName("devicetype")
    private int deviceType = ApiConstants.DeviceType.Android.getValue();
    @SerializedName("SmsCode")
    private String smsCode;
    @SerializedName("username")
    private String username;
    /**
     * userpassword and password are two separate keys, each filled by its own setter.
     */
    @SerializedName("userpassword")
    private String userPassword;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("password")
    private String password;
    @SerializedName("devicetoken")
    private String deviceToken;
    @SerializedName("socialIdType")
    private int socialIdType;
    @SerializedName("email")
    private String email;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("PhoneNumber")
    private String phoneNumber;

    /**
     * Leaves every field null or 0 except deviceType, which keeps the value from its initializer.
     */
    public SmsVerificationReq() {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmIosToken() {
        return fcmIosToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getSocialIdType() {
        return socialIdType;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getUsername() {
        return username;
    }


    /**
     * Each setter returns this. For example, new
     * SmsVerificationReq().setCountryCode(c).setPhoneNumber(p).setSmsCode(s) builds a request in
     * one expression.
     */
    public SmsVerificationReq setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SmsVerificationReq setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public SmsVerificationReq setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public SmsVerificationReq setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public SmsVerificationReq setEmail(String email) {
        this.email = email;
        return this;
    }

    public SmsVerificationReq setFcmIosToken(String fcmIosToken) {
        this.fcmIosToken = fcmIosToken;
        return this;
    }

    public SmsVerificationReq setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public SmsVerificationReq setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public SmsVerificationReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public SmsVerificationReq setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public SmsVerificationReq setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }


    public SmsVerificationReq setSocialIdType(int socialIdType) {
        this.socialIdType = socialIdType;
        return this;
    }

    public SmsVerificationReq setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        return this;
    }

    public SmsVerificationReq setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that differs from the declaration order. The Parcel
        // constructor reads in this same order. Adding, removing or reordering a write without the
        // matching read shifts every later value into the wrong field. Null strings are allowed
        // because Parcel.writeString accepts null and readString returns it.
        dest.writeString(this.appVersion);
        dest.writeString(this.fcmIosToken);
        dest.writeString(this.deviceToken);
        // deviceType is an int written between strings. Reading it back with readString instead of
        // readInt would misalign every later field.
        dest.writeInt(this.deviceType);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.password);
        // The second int in the stream, matched by the second readInt in the constructor.
        dest.writeInt(this.socialIdType);
        dest.writeString(this.username);
        dest.writeString(this.userPassword);
        dest.writeString(this.smsCode);
        dest.writeString(this.countryCode);
        dest.writeString(this.phoneNumber);
    }

    /**
     * Mirrors writeToParcel step by step. For example, the fourth read is readInt for deviceType
     * because the fourth write was writeInt.
     */
    protected SmsVerificationReq(Parcel in) {
        this.appVersion = in.readString();
        this.fcmIosToken = in.readString();
        this.deviceToken = in.readString();
        this.deviceType = in.readInt();
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.password = in.readString();
        this.socialIdType = in.readInt();
        this.username = in.readString();
        this.userPassword = in.readString();
        this.smsCode = in.readString();
        this.countryCode = in.readString();
        this.phoneNumber = in.readString();
    }
}
