/*
 * Carries a social sign-up request with the same account, device, social and version fields as
 * SignUpReq, without the gift token and with a checkUserExist flag added. Every field has a getter
 * and a setter that stores the value unchanged, and every setter returns void, so calls cannot be
 * chained. Strings read null, the two int codes read 0 and the flag reads false until set.
 * toString lists every field in declaration order.
 */
package com.app.timelesstoday.models.reqmodels;

public class SocialSignUpReq
{

    private String username;
    private String email;
    private String first_name;
    private String last_name;
    private String password;
    /**
     * Stored apart from password; the class never copies or compares the two.
     */
    private String userpassword;
    private String devicetoken;
    private String socialId;
    /**
     * An int type code for socialId, unlike the String SocialIdType in SocialLoginReq.
     */
    private int socialIdType;
    private int devicetype;
    private String FcmIosToken;
    private String AppVersion;
    /**
     * A plain flag that is false until setCheckUserExist(true) is called; in this class only its
     * getter and toString read it.
     */
    private boolean checkUserExist;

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

    public boolean isCheckUserExist() {
        return checkUserExist;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setCheckUserExist(boolean checkUserExist) {
        this.checkUserExist = checkUserExist;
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

    @Override
    public String toString()
    {
        // Concatenates each field with its name, so a null String shows as null inside quotes, for
        // example email='null', while the int and boolean fields print bare, for example
        // devicetype=0 and checkUserExist=false.
        return "SocialSignUpReq{" +
                "username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", password='" + password + '\'' +
                ", userpassword='" + userpassword + '\'' +
                ", devicetoken='" + devicetoken + '\'' +
                ", socialId='" + socialId + '\'' +
                ", socialIdType=" + socialIdType +
                ", devicetype=" + devicetype +
                ", FcmIosToken='" + FcmIosToken + '\'' +
                ", AppVersion='" + AppVersion + '\'' +
                ", checkUserExist=" + checkUserExist +
                '}';
    }
}
