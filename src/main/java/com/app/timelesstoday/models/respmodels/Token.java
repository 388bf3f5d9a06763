/*
 * Holds one token string, which is null until set.
 */
package com.app.timelesstoday.models.respmodels;

public class Token {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }
}
