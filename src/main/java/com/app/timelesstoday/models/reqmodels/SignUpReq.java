/*
 * Carries the fields of an account sign-up request: names, email, two password fields, device and
 * push tokens, a social id with its type code, the app version and a gift token. Each field has a
 * plain getter and a setter that stores the value unchanged. setGiftToken is the only setter that
 * returns this, so it can be chained; the other setters return void. Strings read null and the two
 * int codes read 0 until set.
 */
package com.app.timelesstoday.models.reqmodels;

public class SignUpReq
{
    private String username;
    private String email;
    private String first_name;
    private String last_name;
    private String password;
    /**
     * Kept separate from password; the class neither compares the two nor copies one into the
     * other, so each must be set on its own.
     */
    private String userpassword;
    private String devicetoken;
    private String socialId;
    /**
     * An int type code paired with socialId; it reads 0 until setSocialIdType is called.
     */
    private int socialIdType;
    private int devicetype;
    private String FcmIosToken;
    private String AppVersion;

    private String GiftToken;

    public String getAppVersion() {
        return AppVersion;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getEmail() {
        return email;
    }

    public String getFcmIosToken() {
        return FcmIosToken;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getGiftToken() {
        return GiftToken;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPassword() {
        return password;
    }

    public String getSocialId() {
        return socialId;
    }

    public int getSocialIdType() {
        return socialIdType;
    }

    public String getUsername() {
        return username;
    }

    public String getUserpassword() {
        return userpassword;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmIosToken(String fcmIosToken) {
        FcmIosToken = fcmIosToken;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    /**
     * Returns the same instance, so a caller can write new SignUpReq().setGiftToken(token) as one
     * expression; a null token is stored as given.
     */
    public SignUpReq setGiftToken(String giftToken) {
        GiftToken = giftToken;
        return this;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setSocialIdType(int socialIdType) {
        this.socialIdType = socialIdType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserpassword(String userpassword) {
        this.userpassword = userpassword;
    }
}
