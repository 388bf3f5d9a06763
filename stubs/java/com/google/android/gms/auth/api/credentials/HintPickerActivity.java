// Part of the sign-in stand-in (no library class of this name): the hint picker that Google Play
// services would show. The user picks the e-mail address or phone number that the data file
// signin-account.json on the class path names ({"email": ..., "phoneNumber": ...}), e-mail first
// when both kinds are asked for; with no such file, or none of the kinds asked for in it, the user
// picks nothing and the picker is cancelled. Must be declared in the app's manifest.
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class HintPickerActivity extends Activity {

    static final String EXTRA_EMAIL_SUPPORTED = "emailAddressIdentifierSupported";
    static final String EXTRA_PHONE_SUPPORTED = "phoneNumberIdentifierSupported";

    private static final String ACCOUNT_FILE = "/signin-account.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject account = readAccount();
        String picked = null;
        if (account != null && getIntent().getBooleanExtra(EXTRA_EMAIL_SUPPORTED, false)) {
            picked = account.optString("email", null);
        }
        if (account != null && picked == null && getIntent().getBooleanExtra(EXTRA_PHONE_SUPPORTED, false)) {
            picked = account.optString("phoneNumber", null);
        }
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, new Credential(picked)));
        }
        finish();
    }

    private static JSONObject readAccount() {
        try (InputStream in = HintPickerActivity.class.getResourceAsStream(ACCOUNT_FILE)) {
            if (in == null) {
                return null;
            }
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + ACCOUNT_FILE, e);
        }
    }
}
