/*
 * Response holder that declares the same Message, Status and IsSuccess fields as GeneralResp
 * itself instead of inheriting them, and adds a plain Result string.
 */
package com.app.timelesstoday.models.reqmodels;

public class CheckAndroidVersionResponse {
    private String Message;
    private String Status;
    private boolean IsSuccess;
    private String Result;

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * IsSuccess is a primitive, so it reads false until setIsSuccess is called.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
