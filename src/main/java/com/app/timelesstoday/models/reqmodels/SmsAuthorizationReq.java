package com.app.timelesstoday.models.reqmodels;

import androidx.annotation.Keep;

import bb.c_2;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.PhoneNumber;

public class SmsAuthorizationReq
{
    @c_2(value = "countryCode")
    private String countryCode;

    @c_2(value = "phoneNumber")
    private String phoneNumber;

    /**
     * Always the Android value: it is set at declaration, and no constructor or setter changes it.
     * Keep stops shrinking tools from removing the field.
     */
    @c_2(value = "DeviceType")
    @Keep
    private int deviceType = ApiConstants.DeviceType.Android.getValue();

    public SmsAuthorizationReq(String countryCode, String phoneNumber)
    {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Copies countryCode and carrierNumber from the given number. A null argument throws
     * NullPointerException.
     */
    public SmsAuthorizationReq(PhoneNumber phoneNumber)
    {
        this.countryCode = phoneNumber.countryCode;
        this.phoneNumber = phoneNumber.carrierNumber;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }
}
