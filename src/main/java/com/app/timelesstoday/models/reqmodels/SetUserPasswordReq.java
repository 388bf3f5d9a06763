/*
 * Holds a new password and the id of the user it applies to. Both are set once by the constructor
 * and exposed only through getters, so the values cannot change after creation.
 */
package com.app.timelesstoday.models.reqmodels;

public class SetUserPasswordReq {

    private String NewPassword;
    private int UserId;

    public SetUserPasswordReq(String password, int userID) {
        this.NewPassword = password;
        this.UserId = userID;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public int getUserId() {
        return UserId;
    }

    @Override
    public String toString() {
        return "ChangeUserPasswordReq{ NewPassword='" + NewPassword + '\'' +
                ", UserId=" + UserId + '}';
    }
}
