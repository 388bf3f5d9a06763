package com.app.timelesstoday.models.respmodels;

import bb.c_2;

public class SmsAuthorizationResp {
    @c_2("IsSent")
    private boolean isSent;

    /**
     * Built with the flag directly. The class has no setter for it.
     */
    public SmsAuthorizationResp(boolean isSent) {
        this.isSent = isSent;
    }

    public boolean isSent() {
        return isSent;
    }
}
