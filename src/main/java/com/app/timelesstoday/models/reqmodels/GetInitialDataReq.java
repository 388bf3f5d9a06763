/*
 * Holds a device token and device type, three version strings, and a token type and value, all as
 * String fields with plain getters and setters. Every field starts as null and nothing is
 * validated, so only what a caller sets carries a value.
 */
package com.app.timelesstoday.models.reqmodels;

public class GetInitialDataReq {
    private String deviceToken;

    public String getCategoryVersion() {
        return categoryVersion;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEventVersion() {
        return eventVersion;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setCategoryVersion(String categoryVersion) {
        this.categoryVersion = categoryVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEventVersion(String eventVersion) {
        this.eventVersion = eventVersion;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    /**
     * The remaining fields are declared after the accessors that use them, which Java allows;
     * where they are declared has no effect on how those accessors behave.
     */
    private String categoryVersion;
    private String deviceType;

    /**
     * The category, event and theme versions are separate strings, so each can be set or left null
     * on its own.
     */
    private String eventVersion;
    private String themeVersion;
    private String tokenType;
    private String tokenValue;

}
