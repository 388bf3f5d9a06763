/*
 * Holds old and new password text with a user id. Each setter returns this so calls can be
 * chained, for example new
 * ChangeUserPasswordReq().setUserId(5).setOldPassword(a).setNewPassword(b).
 */
package com.app.timelesstoday.models.reqmodels;

public class ChangeUserPasswordReq {
    private String OldPassword;
    private String NewPassword;
    private int UserId;

    public String getOldPassword() {
        return OldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public int getUserId() {
        return UserId;
    }

    public ChangeUserPasswordReq setNewPassword(String newPassword) {
        NewPassword = newPassword;
        return this;
    }

    public ChangeUserPasswordReq setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
        return this;
    }

    public ChangeUserPasswordReq setUserId(int userId) {
        UserId = userId;
        return this;
    }

    /**
     * Prints all three fields with the strings in single quotes, so unset strings show as 'null'.
     */
    @Override
    public String toString() {
        return "ChangeUserPasswordReq{" +
                "OldPassword='" + OldPassword + '\'' +
                ", NewPassword='" + NewPassword + '\'' +
                ", UserId=" + UserId +
                '}';
    }
}
