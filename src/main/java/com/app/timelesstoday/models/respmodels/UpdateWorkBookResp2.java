/*
 * Response wrapper holding a message, an int status, a success flag and a result object, each with
 * a plain getter and setter.
 */
package com.app.timelesstoday.models.respmodels;

public class UpdateWorkBookResp2 {

    private String msg;
    private ResultBean result;
    private int status;
    private boolean isSuccess;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns isSuccess. It is false until set, because boolean fields start false.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declares no fields, so result can only be present or null and carries no data.
     */
    public static class ResultBean {
    }
}
