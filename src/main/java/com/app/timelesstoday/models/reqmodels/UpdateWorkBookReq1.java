/*
 * Plain request body filled through setters; each setter assigns one field and returns nothing, so
 * calls cannot be chained, and nothing in the class reads the values back. Any field left unset
 * keeps its Java default.
 */
package com.app.timelesstoday.models.reqmodels;

/**
 * Body of the workbook update: the fields of CreateWorkBookReq plus the workbook id. Fields never
 * set stay null, false or 0.
 */
public class UpdateWorkBookReq1 {

    /**
     * An int, so an id that was never set reads as 0 and cannot be told apart from a real id of 0.
     */
    private int workbookID;
    private int userID;
    private String email;
    private String firstname;
    private String lastname;
    private String city;
    private String state;
    private String country;
    private String phoneNumber;
    private String signupDate;
    /**
     * Booleans default to false, so an unset flag, here and in pwk, looks the same as one set to
     * false.
     */
    private boolean agreementsSigned;
    private String afkRequestDate;
    private String smartCard;
    private boolean pwk;

    public void setWorkbookID(int workbookID) {
        this.workbookID = workbookID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSignupDate(String signupDate) {
        this.signupDate = signupDate;
    }

    public void setAgreementsSigned(boolean agreementsSigned) {
        this.agreementsSigned = agreementsSigned;
    }

    public void setAfkRequestDate(String afkRequestDate) {
        this.afkRequestDate = afkRequestDate;
    }

    public void setSmartCard(String smartCard) {
        this.smartCard = smartCard;
    }

    public void setPwk(boolean pwk) {
        this.pwk = pwk;
    }
}
