/*
 * Carries a single int event id, which is 0 until setEventId runs.
 */
package com.app.timelesstoday.models.reqmodels;

public class EventDetailReq {

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int EventId) {
        this.EventId = EventId;
    }

    private int EventId;

}
