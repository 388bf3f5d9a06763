/*
 * Wraps one email string, which only the constructor sets; the class has no getter.
 */
package com.app.timelesstoday.models.reqmodels;

public class EmailReq {

    private String Email;

    public EmailReq(String email) {
        Email = email;
    }
}
