/*
 * Builds the request body for a phone-and-password login, which Gson serialises using the
 * @SerializedName keys. Every setter returns this, so a request can be filled in one chained
 * expression. deviceType starts at the Android value from ApiConstants, and email starts as an
 * empty string; the other fields stay at Java defaults until set.
 */
package com.app.timelesstoday.models.respmodels;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.api.ApiConstants;

public class LoginPhonePasswordReq {


    /**
     * The JSON keys mix styles ("AppVersion", "devicetoken", "first_name"), so each must be kept
     * exactly as written for the mapping to stay the same.
     */
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("devicetoken")
    private String deviceToken;
    /**
     * Set when the object is constructed from the enum's getValue(), so a request that never calls
     * setDeviceType still reports the Android type.
     */
    @SerializedName("devicetype")
    private int deviceType = ApiConstants.DeviceType.Android.getValue();
    @SerializedName("FcmIosToken")
    private String fcmIosToken;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    /**
     * Sent under "password", separate from userPassword's "userpassword" key; each is set
     * independently and neither fills the other.
     */
    @SerializedName("password")
    private String password;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    /**
     * An int that stays 0 unless setSocialIdType is called.
     */
    @SerializedName("socialIdType")
    private int socialIdType;
    @SerializedName("userpassword")
    private String userPassword;
    @SerializedName("username")
    private String username;
    /**
     * Starts as "" rather than null, so under Gson's default settings, which skip null fields, the
     * "email" key is still written.
     */
    @SerializedName("email")
    private String email="";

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
     * Returns this so calls chain, as in new
     * LoginPhonePasswordReq().setPhoneNumber(p).setCountryCode(c).setAppVersion(v).
     */
    public LoginPhonePasswordReq setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public LoginPhonePasswordReq setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public LoginPhonePasswordReq setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public LoginPhonePasswordReq setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public LoginPhonePasswordReq setFcmIosToken(String fcmIosToken) {
        this.fcmIosToken = fcmIosToken;
        return this;
    }

    public LoginPhonePasswordReq setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public LoginPhonePasswordReq setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public LoginPhonePasswordReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginPhonePasswordReq setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public LoginPhonePasswordReq setSocialIdType(int socialIdType) {
        this.socialIdType = socialIdType;
        return this;
    }

    public LoginPhonePasswordReq setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        return this;
    }

    public LoginPhonePasswordReq setUsername(String username) {
        this.username = username;
        return this;
    }
}
