/*
 * Carries one flag saying whether an SMS code was sent; Gson's SerializedName maps the JSON key
 * IsSent onto the isSent field.
 */
package com.app.timelesstoday.models.respmodels;

import com.google.gson.annotations.SerializedName;

public class SmsAuthorizationResp {
    @SerializedName("IsSent")
    private boolean isSent;

    public SmsAuthorizationResp(boolean isSent) {
        this.isSent = isSent;
    }

    public boolean isSent() {
        return isSent;
    }
}
