/*
 * Holds one event as shown in a list: schedule and venue strings, title, description, presenter,
 * media and stream URLs, an enrolment flag and question counts, through plain getters and setters.
 * It has the same fields as EventDetails except Question, DurationHour, DurationMinute and
 * EnrollmentPrice.
 */
package com.app.timelesstoday.models.respmodels;

public class EventList {

    /**
     * Stored separately from TotalCount; nothing here relates the two, and both read 0 until set.
     */
    private int TotalQuestion;
    /**
     * The date and time are two raw strings; nothing in this class parses, combines or validates
     * them.
     */
    private String DateOfEvent;
    private String TimeOfEvent;
    private String Venue;
    private String EnrolmentDate;
    private String Title;
    private String Description;
    private String Presenter;
    /**
     * The only int identifier of the event held here; it is 0 until set, which cannot be told
     * apart from an id of 0.
     */
    private int EventId;
    /**
     * MediaUrl, LiveStreamUrl and VideoUrl are independent strings; any of them may be null when
     * never set, and this class prefers none over another.
     */
    private String MediaUrl;
    private String LiveStreamUrl;
    private String VideoUrl;
    /**
     * Read through isIsEnrolled and written by setIsEnrolled; false until set.
     */
    private boolean IsEnrolled;
    private int TotalCount;

    public String getDateOfEvent() {
        return DateOfEvent;
    }

    public String getDescription() {
        return Description;
    }

    public String getEnrolmentDate() {
        return EnrolmentDate;
    }

    public int getEventId() {
        return EventId;
    }

    public String getLiveStreamUrl() {
        return LiveStreamUrl;
    }

    public String getMediaUrl() {
        return MediaUrl;
    }

    public String getPresenter() {
        return Presenter;
    }

    public String getTimeOfEvent() {
        return TimeOfEvent;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getTotalQuestion() {
        return TotalQuestion;
    }

    public String getVenue() {
        return Venue;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public boolean isIsEnrolled() {
        return IsEnrolled;
    }

    public void setDateOfEvent(String DateOfEvent) {
        this.DateOfEvent = DateOfEvent;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setEnrolmentDate(String EnrolmentDate) {
        this.EnrolmentDate = EnrolmentDate;
    }

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    public void setIsEnrolled(boolean IsEnrolled) {
        this.IsEnrolled = IsEnrolled;
    }

    public void setLiveStreamUrl(String LiveStreamUrl) {
        this.LiveStreamUrl = LiveStreamUrl;
    }

    public void setMediaUrl(String MediaUrl) {
        this.MediaUrl = MediaUrl;
    }

    public void setPresenter(String Presenter) {
        this.Presenter = Presenter;
    }

    public void setTimeOfEvent(String TimeOfEvent) {
        this.TimeOfEvent = TimeOfEvent;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setTotalQuestion(int TotalQuestion) {
        this.TotalQuestion = TotalQuestion;
    }

    public void setVenue(String Venue) {
        this.Venue = Venue;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }
}
