/*
 * Extends the customer login response with a first-login flag that this class only exposes for
 * reading.
 */
package com.app.timelesstoday.api.resp;

import com.app.timelesstoday.models.respmodels.SmsVerificationResp;

public class LoginPhonePasswordResp extends SmsVerificationResp.CustomerLoginResponse {
    private boolean IsFirstLoggedIn;

    public boolean isFirstLoggedIn() {
        return IsFirstLoggedIn;
    }
}
