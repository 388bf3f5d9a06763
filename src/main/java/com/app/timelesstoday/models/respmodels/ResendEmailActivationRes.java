/*
 * Carries the result of a resend-activation-email call: a message, a numeric result, a status
 * string and a success flag, each with a plain getter and setter.
 */
package com.app.timelesstoday.models.respmodels;

public class ResendEmailActivationRes {

    private String Message;
    private int Result;
    private String Status;
    /**
     * Defaults to false when never set, so a missing flag reads the same as a failure.
     */
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public int getResult() {
        return Result;
    }

    public String getStatus() {
        return Status;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
