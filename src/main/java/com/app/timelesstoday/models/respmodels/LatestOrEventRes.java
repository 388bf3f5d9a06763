/*
 * Holds a response envelope with message text, a String status, a success flag and a result of
 * type ProdcutList2, exposed through plain getters and setters with no validation.
 */
package com.app.timelesstoday.models.respmodels;

public class LatestOrEventRes {

    private String Message;
    private ProdcutList2 Result;
    private String Status;
    private boolean IsSuccess;

    public String getMessage() {
        return Message;
    }

    public ProdcutList2 getResult() {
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

    public void setResult(ProdcutList2 result) {
        this.Result = result;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

}
