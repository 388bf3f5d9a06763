/*
 * Holds a status code, a message, a success flag and one nested result that carries a config id
 * and three text statements. Plain getters and setters read and replace these values with no
 * checks or conversion, so any field never set keeps the Java default of 0, false or null.
 */
package com.app.timelesstoday.models.respmodels;

public class GetPeakConfigResp {

    private int status;
    private String msg;
    private boolean isSuccess;
    /**
     * A single nested object, not a list. It stays null until setResult is called, so callers of
     * getResult must handle null.
     */
    private ResultBean result;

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
     * The getter is named isIsSuccess, so a caller looking for isSuccess() will not find it.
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

    public static class ResultBean {

        private int configParamId;
        private String welcomeMessage;
        private String afkStatement;
        private String enrollStatement;

        public int getConfigParamId() {
            return configParamId;
        }

        public String getWelcomeMessage() {
            return welcomeMessage;
        }

        public String getAfkStatement() {
            return afkStatement;
        }

        public String getEnrollStatement() {
            return enrollStatement;
        }

        public void setConfigParamId(int configParamId) {
            this.configParamId = configParamId;
        }

        public void setWelcomeMessage(String welcomeMessage) {
            this.welcomeMessage = welcomeMessage;
        }

        public void setAfkStatement(String afkStatement) {
            this.afkStatement = afkStatement;
        }

        public void setEnrollStatement(String enrollStatement) {
            this.enrollStatement = enrollStatement;
        }
    }
}
