/*
 * Holds a secret key and a token value as two private strings with a getter and setter each, both
 * null until set.
 */
package com.app.timelesstoday.models.events;

public class GenerateTempTokenRes {

    private String SecretKey;
    private String TokenValue;

    public String getSecretKey() {
        return SecretKey;
    }

    public String getTokenValue() {
        return TokenValue;
    }

    public void setSecretKey(String SecretKey) {
        this.SecretKey = SecretKey;
    }

    public void setTokenValue(String TokenValue) {
        this.TokenValue = TokenValue;
    }
}
