/*
 * Builds the body of an SMS authorization request from a country code and phone number, either
 * given directly or taken from a PhoneNumber object. Gson writes the fields under the keys in
 * their SerializedName annotations. deviceType is always the Android value from ApiConstants,
 * because it is set in its initializer and no constructor or setter changes it.
 */
package com.app.timelesstoday.models.reqmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.PhoneNumber;

public class SmsAuthorizationReq
{
    @SerializedName(value = "countryCode")
    private String countryCode;

    @SerializedName(value = "phoneNumber")
    private String phoneNumber;

    @SerializedName(value = "DeviceType")
    @Keep
    private int deviceType = ApiConstants.DeviceType.Android.getValue();

    public SmsAuthorizationReq(String countryCode, String phoneNumber)
    {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Copies carrierNumber into phoneNumber; a null PhoneNumber throws NullPointerException on the
     * first field read.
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
