/*
 * Describes an update to one segment of a workbook: the workbook, segment and chapter ids, start
 * and end dates as text, two free-text responses and an int offset. Every setter returns this, so
 * a request can be built in one chained expression such as new
 * UpdateWorkBookSegmentReq().setWorkbookID(3).setSegmentID(7). The ids and offset read 0 and the
 * strings null until set. Nothing checks that the ids belong together or that endDate follows
 * startDate.
 */
package com.app.timelesstoday.models.reqmodels;

public class UpdateWorkBookSegmentReq
{

    private int workbookID;
    private int segmentID;
    private int chapterID;
    private String startDate;
    private String endDate;
    private String journalResponse;
    private String recapResponse;
    /**
     * An int offset whose unit is not fixed here; nothing links it to startDate.
     */
    private int offsetFromStart;

    public int getChapterID() {
        return chapterID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJournalResponse() {
        return journalResponse;
    }

    public int getOffsetFromStart() {
        return offsetFromStart;
    }

    public String getRecapResponse() {
        return recapResponse;
    }

    public int getSegmentID() {
        return segmentID;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getWorkbookID() {
        return workbookID;
    }

    /**
     * The setters can be called in any order; each overwrites only its own field and returns the
     * same instance.
     */
    public UpdateWorkBookSegmentReq setChapterID(int chapterID) {
        this.chapterID = chapterID;
        return this;
    }

    public UpdateWorkBookSegmentReq setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public UpdateWorkBookSegmentReq setJournalResponse(String journalResponse) {
        this.journalResponse = journalResponse;
        return this;
    }

    public UpdateWorkBookSegmentReq setOffsetFromStart(int offsetFromStart) {
        this.offsetFromStart = offsetFromStart;
        return this;
    }

    public UpdateWorkBookSegmentReq setRecapResponse(String recapResponse) {
        this.recapResponse = recapResponse;
        return this;
    }

    public UpdateWorkBookSegmentReq setSegmentID(int segmentID) {
        this.segmentID = segmentID;
        return this;
    }

    public UpdateWorkBookSegmentReq setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public UpdateWorkBookSegmentReq setWorkbookID(int workbookID) {
        this.workbookID = workbookID;
        return this;
    }

    @Override
    public String toString() {
        // Prints the ints bare and the strings in quotes, so an unset response shows as
        // journalResponse='null'.
        return "UpdateWorkBookSegmentReq{" +
                "workbookID=" + workbookID +
                ", segmentID=" + segmentID +
                ", chapterID=" + chapterID +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", journalResponse='" + journalResponse + '\'' +
                ", recapResponse='" + recapResponse + '\'' +
                ", offsetFromStart=" + offsetFromStart +
                '}';
    }
}
