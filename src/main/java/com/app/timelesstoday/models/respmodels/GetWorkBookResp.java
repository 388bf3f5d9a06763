/*
 * Holds one flat record of account and location details: several text fields, including dates kept
 * as unparsed Strings, plus an integer _id and a boolean pwk. Each method only reads or replaces
 * one field, with no validation. Unset Strings stay null, _id stays 0 and pwk stays false.
 */
package com.app.timelesstoday.models.respmodels;

public class GetWorkBookResp {

    /**
     * Stored as a String. No date format is enforced or parsed in this class.
     */
    private String afkRequestDate;
    /**
     * A String rather than a boolean or a list, so any structure inside it is left to the caller.
     */
    private String agreementsSigned;
    private String city;
    private String country;
    private String email;
    private String phoneNumber;
    private String signupDate;
    private String smartCard;
    private String state;
    private String workbook;
    /**
     * The leading underscore is kept as is. Its accessors are get_id and set_id, not getId and
     * setId.
     */
    private int _id;
    private boolean pwk;

    public String getAfkRequestDate() {
        return afkRequestDate;
    }

    public String getAgreementsSigned() {
        return agreementsSigned;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSignupDate() {
        return signupDate;
    }

    public String getSmartCard() {
        return smartCard;
    }

    public String getState() {
        return state;
    }

    public String getWorkbook() {
        return workbook;
    }

    public int get_id() {
        return _id;
    }

    public boolean isPwk() {
        return pwk;
    }

    public void setAfkRequestDate(String afkRequestDate) {
        this.afkRequestDate = afkRequestDate;
    }

    public void setAgreementsSigned(String agreementsSigned) {
        this.agreementsSigned = agreementsSigned;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPwk(boolean pwk) {
        this.pwk = pwk;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public void setSmartCard(String smartCard) {
        this.smartCard = smartCard;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWorkbook(String workbook) {
        this.workbook = workbook;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
