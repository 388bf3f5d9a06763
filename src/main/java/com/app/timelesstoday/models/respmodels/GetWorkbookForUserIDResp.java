/*
 * Response for one user's workbook: the status, message and success flag come from the shared
 * envelope, and the workbook itself sits in the nested result. Nothing here sets a field; values
 * only arrive by filling the private fields, and the getters read them back unchanged.
 */
package com.app.timelesstoday.models.respmodels;

/**
 * The user's workbook. Field names follow CreateWorkBookReq; dates are plain Strings.
 */
public class GetWorkbookForUserIDResp extends PeakGeneralResponse {

    /**
     * Null when the response held no result, so getResult() can return null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An absent id reads as 0; absent Strings read as null and the two flags as false.
         */
        private int id;
        private String workbook;
        private String firstname;
        private String lastname;
        private String city;
        private String state;
        private String country;
        private String phoneNumber;
        private String signupDate;
        private boolean agreementsSigned;
        private String afkRequestDate;
        private String smartCard;
        private boolean pwk;

        public int getId() {
            return id;
        }

        public String getWorkbook() {
            return workbook;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSignupDate() {
            return signupDate;
        }

        public boolean isAgreementsSigned() {
            return agreementsSigned;
        }

        public String getAfkRequestDate() {
            return afkRequestDate;
        }

        public String getSmartCard() {
            return smartCard;
        }

        public boolean isPwk() {
            return pwk;
        }
    }
}
