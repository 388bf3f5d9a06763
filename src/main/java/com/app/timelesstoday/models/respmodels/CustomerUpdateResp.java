/*
 * Holds an update result flag and a message, assigned only in the constructor because the class
 * has no setters.
 */
package com.app.timelesstoday.models.respmodels;

public class CustomerUpdateResp {

    private boolean IsCustomerUpdated;
    private String Message;

    public CustomerUpdateResp(boolean isCustomerUpdated, String message) {
        IsCustomerUpdated = isCustomerUpdated;
        Message = message;
    }

    public boolean isCustomerUpdated() {
        return IsCustomerUpdated;
    }

    public String getMessage() {
        return Message;
    }
}
