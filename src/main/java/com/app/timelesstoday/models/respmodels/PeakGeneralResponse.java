package com.app.timelesstoday.models.respmodels;

/**
 * Envelope shared by the Peak API responses: a status code, a message and a success flag.
 */
public class PeakGeneralResponse {

    private int status;
    private String msg;
    private boolean isSuccess;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }
}
