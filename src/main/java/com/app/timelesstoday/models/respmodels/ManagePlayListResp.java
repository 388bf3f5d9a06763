/*
 * Holds one playlist entry: an int id, a name and an int format type id, with plain getters and
 * setters and no validation.
 */
package com.app.timelesstoday.models.respmodels;

public class ManagePlayListResp {
    /**
     * Stored as a raw int, and this class defines no meaning for its values.
     */
    private int FormatTypeId;
    private int Id;
    private String Name;

    public int getFormatTypeId() {
        return FormatTypeId;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setFormatTypeId(int FormatTypeId) {
        this.FormatTypeId = FormatTypeId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
