/*
 * Holds the full details of one event: schedule and venue strings, title, description, presenter,
 * media and stream URLs, enrolment state and price, a duration split into hours and minutes,
 * question counts and a nested QuestionBean. It carries every field of EventList plus Question,
 * DurationHour, DurationMinute and EnrollmentPrice. All members are plain getters and setters with
 * no parsing or derived values.
 */
package com.app.timelesstoday.models.respmodels;

public class EventDetails {

    /**
     * The date and the time of the event are kept as two separate strings and are never parsed or
     * combined here.
     */
    private String DateOfEvent;
    private String TimeOfEvent;
    private String Venue;
    private String EnrolmentDate;
    private String Title;
    private String Description;
    private String Presenter;
    private int EventId;
    private String MediaUrl;
    /**
     * Read through isIsEnrolled, a name that keeps the field's Is prefix; it defaults to false.
     */
    private boolean IsEnrolled;
    /**
     * Null until set, so callers reading getQuestion must allow for an event with no question
     * attached.
     */
    private QuestionBean Question;
    /**
     * The duration is stored as two ints with no total in minutes. For 1 hour 30 minutes the
     * fields hold 1 and 30, and a caller that wants minutes computes 1 * 60 + 30 = 90 itself.
     * Nothing here keeps DurationMinute below 60.
     */
    private int DurationHour;
    private int DurationMinute;
    /**
     * TotalQuestion and TotalCount are separate counters that are set independently; nothing here
     * ties one to the other.
     */
    private int TotalQuestion;
    private int TotalCount;
    /**
     * The price is a string, so it is kept as given and never used in arithmetic here; note the
     * spelling EnrollmentPrice against EnrolmentDate above.
     */
    private String EnrollmentPrice;
    private String LiveStreamUrl;
    private String VideoUrl;

    public String getDateOfEvent() {
        return DateOfEvent;
    }

    public String getDescription() {
        return Description;
    }

    public int getDurationHour() {
        return DurationHour;
    }

    public int getDurationMinute() {
        return DurationMinute;
    }

    public String getEnrollmentPrice() {
        return EnrollmentPrice;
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

    public QuestionBean getQuestion() {
        return Question;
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

    public void setDurationHour(int DurationHour) {
        this.DurationHour = DurationHour;
    }

    public void setDurationMinute(int DurationMinute) {
        this.DurationMinute = DurationMinute;
    }

    public void setEnrollmentPrice(String EnrollmentPrice) {
        this.EnrollmentPrice = EnrollmentPrice;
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

    public void setQuestion(QuestionBean Question) {
        this.Question = Question;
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

    public static class QuestionBean {

        private int EventQuestionId;
        private String Question;
        private String DateOfQuestion;
        /**
         * Status is an int code stored as given; this class does not define what its values mean.
         */
        private int Status;

        public String getDateOfQuestion() {
            return DateOfQuestion;
        }

        public int getEventQuestionId() {
            return EventQuestionId;
        }

        public String getQuestion() {
            return Question;
        }

        public int getStatus() {
            return Status;
        }

        public void setDateOfQuestion(String DateOfQuestion) {
            this.DateOfQuestion = DateOfQuestion;
        }

        public void setEventQuestionId(int EventQuestionId) {
            this.EventQuestionId = EventQuestionId;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
