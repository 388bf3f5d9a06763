/*
 * Bundles a success flag, a message and three integer codes named account status, signup type and
 * theme id, each with a getter and setter.
 */
package com.app.timelesstoday.models.events;

public class TokenEvent {

    boolean isSuccess;
    private String msg;

    public int getAccountStatus() {
        return AccountStatus;
    }

    public String getMsg() {
        return msg;
    }

    public int getSignupType() {
        return SignupType;
    }

    public int getThemeId() {
        return themeId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAccountStatus(int accountStatus) {
        AccountStatus = accountStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSignupType(int signupType) {
        SignupType = signupType;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    /**
     * These three are public, so code can set them directly as well as through the setters; each
     * starts at 0.
     */
    public int AccountStatus;
    public int SignupType;
    public int themeId;

    /**
     * Starts the message as an empty string, so getMsg returns null only if setMsg is later given
     * null; isSuccess starts false.
     */
    public TokenEvent(){
        msg = "";
    }
}
