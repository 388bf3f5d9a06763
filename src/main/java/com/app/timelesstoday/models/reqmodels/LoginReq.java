/*
 * Carries the values of a login request in private fields, each paired with a plain getter and
 * setter that store and return the value unchanged, with no validation or defaults. String fields
 * stay null until set, and DeviceType stays 0 until set. toString gathers every field into one
 * line of text, so a caller gets a snapshot of the current state of the object.
 */
package com.app.timelesstoday.models.reqmodels;

public class LoginReq
{
    private String UserName;
    private String Password;
    private String DeviceToken;
    /**
     * Stored as an int code whose meaning is not fixed in this class; it reads 0 before
     * setDeviceType is called.
     */
    private int DeviceType;
    private String Email;
    private String AppVersion;
    private String FcmIosToken;
    private String PushEnvironment;
    public String getAppVersion() {
        return AppVersion;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getEmail() {
        return Email;
    }

    public String getFcmIosToken() {
        return FcmIosToken;
    }

    public String getPassword() {
        return Password;
    }

    public String getPushEnvironment() {
        return PushEnvironment;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFcmIosToken(String fcmIosToken) {
        FcmIosToken = fcmIosToken;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPushEnvironment(String pushEnvironment) {
        PushEnvironment = pushEnvironment;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public String toString()
    {
        // Builds the text by concatenation, so a null String field appears as the word null inside
        // the quotes, for example UserName='null', while DeviceType is printed bare, for example
        // DeviceType=0.
        return "LoginReq{" +
                "UserName='" + UserName + '\'' +
                ", Password='" + Password + '\'' +
                ", DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType=" + DeviceType +
                ", Email='" + Email + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", FcmIosToken='" + FcmIosToken + '\'' +
                ", PushEnvironment='" + PushEnvironment + '\'' +
                '}';
    }
}
