/*
 * Builder-style request that holds a user's name, contact and address details, two dates, a smart
 * card value and two flags. Every setter stores its value and returns this, so a caller can fill
 * the object in one chained expression, in any order. No setter checks its input: unset strings
 * stay null, unset booleans stay false and userID stays 0.
 */
package com.app.timelesstoday.models.reqmodels;

public class CreateWorkBookReq {

    /**
     * The dates are kept as plain strings; their format is up to the caller, and nothing here
     * parses or compares them.
     */
    private String afkRequestDate;
    private String city;
    private String country;
    private String email;
    private String firstname;
    private String lastname;
    private String phoneNumber;
    private String signupDate;
    private String smartCard;
    private String state;
    /**
     * agreementsSigned and pwk are primitives, so they read false rather than null when never set.
     */
    private boolean agreementsSigned;
    private boolean pwk;
    /**
     * userID uses a capital ID, so its accessors are getUserID and setUserID.
     */
    private int userID;

    public String getAfkRequestDate() {
        return afkRequestDate;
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

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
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

    public int getUserID() {
        return userID;
    }

    public boolean isAgreementsSigned() {
        return agreementsSigned;
    }

    public boolean isPwk() {
        return pwk;
    }

    /**
     * Example: new CreateWorkBookReq().setUserID(7).setCity("X").setPwk(true) yields one object
     * with those three fields set and every other field at its default.
     */
    public CreateWorkBookReq setAfkRequestDate(String afkRequestDate) {
        this.afkRequestDate = afkRequestDate;
        return this;
    }

    public CreateWorkBookReq setAgreementsSigned(boolean agreementsSigned) {
        this.agreementsSigned = agreementsSigned;
        return this;
    }

    public CreateWorkBookReq setCity(String city) {
        this.city = city;
        return this;
    }

    public CreateWorkBookReq setCountry(String country) {
        this.country = country;
        return this;
    }

    public CreateWorkBookReq setEmail(String email) {
        this.email = email;
        return this;
    }

    public CreateWorkBookReq setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public CreateWorkBookReq setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public CreateWorkBookReq setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public CreateWorkBookReq setPwk(boolean pwk) {
        this.pwk = pwk;
        return this;
    }

    public CreateWorkBookReq setSignupDate(String signupDate) {
        this.signupDate = signupDate;
        return this;
    }

    public CreateWorkBookReq setSmartCard(String smartCard) {
        this.smartCard = smartCard;
        return this;
    }

    public CreateWorkBookReq setState(String state) {
        this.state = state;
        return this;
    }

    public CreateWorkBookReq setUserID(int userID) {
        this.userID = userID;
        return this;
    }
}
