package com.app.timelesstoday.activities;

import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.models.respmodels.SmsVerificationResp;

/**
 * Implemented by the activity that hosts the login and sign-up fragments. The fragments report
 * each finished step here, and the host decides which screen comes next.
 */
public interface LoginController {
    void onLoggedIn(SmsVerificationResp.CustomerLoginResponse customerLoginResponse);

    void openProfileDetailsScreen();

    void openHomeScreen();

    void onProfileDetailsNeeded(PhoneNumber phoneNumber, boolean isSignUp);

    void onSmsVerificationSend(PhoneNumber phoneNumber, boolean isSignUp);

    void onPhonePasswordNeeded(PhoneNumber phoneNumber);

    void onShowWelcomeScreen();
}
