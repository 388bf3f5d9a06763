/*
 * Stores a country code and phone number passed to the constructor; the class has no method to
 * read or change them.
 */
package com.app.timelesstoday.models.reqmodels;

public class PhoneNumberReq
{
    private String countryCode;
    private String phoneNumber;

    public PhoneNumberReq(String countryCode, String phoneNumber)
    {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }
}
