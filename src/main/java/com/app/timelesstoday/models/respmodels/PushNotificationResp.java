/*
 * Holds the payload of an event push notification: event date, id, title, question and user id, on
 * top of the members of NotificationDefaultKeys. Fields are filled only through setters or by
 * reflective mapping onto the capitalised field names.
 */
package com.app.timelesstoday.models.respmodels;

public class PushNotificationResp extends NotificationDefaultKeys {
    private String DateOfEvent;

    private int EventId;

    private String EventTitle;

    private String Question;

    /**
     * UserId is a long while EventId is an int. SignUpResp stores its user id as an int.
     */
    private long UserId;

    public String getDateOfEvent() {
        return DateOfEvent;
    }

    public int getEventId() {
        return EventId;
    }

    public String getEventTitle() {
        return EventTitle;
    }

    public String getQuestion() {
        return Question;
    }

    public long getUserId() {
        return UserId;
    }

    public void setDateOfEvent(String DateOfEvent) {
        this.DateOfEvent = DateOfEvent;
    }

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    public void setEventTitle(String EventTitle) {
        this.EventTitle = EventTitle;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

}
