/*
 * Base response that holds a message, a status string and a success flag; ApiResp extends it to
 * add a typed Result. Status text and IsSuccess are stored separately, and nothing here ties one
 * to the other.
 */
package com.app.timelesstoday.models.general;

/**
 * General response from server.
 *
 */

public class GeneralResp {
    private String Message;
    private String Status;
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The getter is named isIsSuccess to match the capitalised field, and it returns false until
     * setIsSuccess is called.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setStatus(String status) {
        this.Status = status;
    }


}
