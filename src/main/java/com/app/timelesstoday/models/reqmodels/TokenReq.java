/*
 * Holds a device token, its int device type and a second push token, with plain getters and
 * setters and a toString that prints all three.
 */
package com.app.timelesstoday.models.reqmodels;

public class TokenReq
{

    private String DeviceToken;
    private int DeviceType;
    private String FcmIosToken;

    public String getDeviceToken() {
        return DeviceToken;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getFcmIosToken() {
        return FcmIosToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setFcmIosToken(String fcmIosToken) {
        FcmIosToken = fcmIosToken;
    }

    @Override
    public String toString()
    {
        // A null token prints as null inside the quotes, so DeviceToken='null' means the setter
        // was never called or was given null.
        return "TokenReq{" +
                "DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType=" + DeviceType +
                ", FcmIosToken='" + FcmIosToken + '\'' +
                '}';
    }
}
