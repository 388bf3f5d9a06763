/*
 * Holds a response envelope with message text, a status kept as a String, a success flag and a
 * GetInitialDataRes result, exposed through plain getters and setters with no checks.
 */
package com.app.timelesstoday.models.respmodels;

public class InitialDataRes {

    private String Message;
    private GetInitialDataRes Result;
    private String Status;
    /**
     * The getter for this flag is isIsSuccess, following the field name.
     */
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public GetInitialDataRes getResult() {
        return Result;
    }

    public String getStatus() {
        return Status;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(GetInitialDataRes res) {
        this.Result = res;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
