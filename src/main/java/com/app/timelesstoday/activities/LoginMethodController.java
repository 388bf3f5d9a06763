package com.app.timelesstoday.activities;

/**
 * Implemented by the activity that hosts LoginMethodFragment, which reports the chosen login
 * method here.
 */
public interface LoginMethodController {
    void onLoginWithPhoneSelected();

    void onLoginWithEmailSelected();
}
