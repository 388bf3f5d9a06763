/*
 * Holds the fields of a playlist record in a mutable object with one getter and setter per field
 * and no logic of its own. Before any setter runs, the ints read 0, the booleans false and the
 * Strings null. Nothing here checks that Id, UserID and FormatTypeId refer to anything.
 */
package com.app.timelesstoday.models.reqmodels;

public class ManagePlayListReq
{
    /**
     * Timestamps are kept as text rather than a date type; the caller chooses the format, and
     * nothing here parses or checks it.
     */
    private String CreatedOnUtc;
    private boolean Deleted;
    private int FormatTypeId;
    private int Id;
    private String Name;
    private boolean Published;
    private String UpdatedOnUtc;
    private int UserID;

    public String getCreatedOnUtc() {
        return CreatedOnUtc;
    }

    public int getFormatTypeId() {
        return FormatTypeId;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getUpdatedOnUtc() {
        return UpdatedOnUtc;
    }

    public int getUserID() {
        return UserID;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    public boolean isPublished() {
        return Published;
    }

    public void setCreatedOnUtc(String createdOnUtc) {
        CreatedOnUtc = createdOnUtc;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }

    public void setFormatTypeId(int formatTypeId) {
        FormatTypeId = formatTypeId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPublished(boolean published) {
        Published = published;
    }

    public void setUpdatedOnUtc(String updatedOnUtc) {
        UpdatedOnUtc = updatedOnUtc;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
