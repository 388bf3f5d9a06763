package com.app.timelesstoday.models.reqmodels;

import com.app.timelesstoday.models.PhoneNumber;

/**
 * Values are fixed at construction; there are no getters or setters. The phone number is sent as
 * its country code and carrier number.
 */
public class CustomerUpdateReq {

    private String CountryCode;
    private String PhoneNumber;
    private String FullName;
    private String Email;

    public CustomerUpdateReq(PhoneNumber phoneNumber, String fullName, String email) {
        CountryCode = phoneNumber.countryCode;
        PhoneNumber = phoneNumber.carrierNumber;
        FullName = fullName;
        Email = email;
    }
}
