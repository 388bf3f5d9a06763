/*
 * Holds the fields of a feedback entry with one plain getter and setter per field and no logic.
 * The ints read 0 and the Strings read null until they are set.
 */
package com.app.timelesstoday.models.reqmodels;

public class SaveFeedbackReq
{

    /**
     * The date is kept as a String in whatever format the caller supplies; nothing here parses it.
     */
    private String DateOfFeedback;
    private String Detail;
    private int FeebackType;
    private int Id;
    private int UserId;

    public String getDateOfFeedback() {
        return DateOfFeedback;
    }

    public String getDetail() {
        return Detail;
    }

    public int getFeebackType() {
        return FeebackType;
    }

    public int getId() {
        return Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setDateOfFeedback(String dateOfFeedback) {
        DateOfFeedback = dateOfFeedback;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setFeebackType(int feebackType) {
        FeebackType = feebackType;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
