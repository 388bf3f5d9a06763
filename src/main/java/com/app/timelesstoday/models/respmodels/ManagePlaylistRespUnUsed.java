/*
 * Holds a record of an id, a name, a user id, a format type id, published and deleted flags, and
 * created and updated times, each reached through a plain getter and setter with no checks or
 * conversion.
 */
package com.app.timelesstoday.models.respmodels;

public class ManagePlaylistRespUnUsed {
	/**
	 * Times are kept as raw strings and never parsed, so their format is whatever the caller set.
	 */
	private String CreatedOnUtc;
	public String getCreatedOnUtc() {
		return CreatedOnUtc;
	}
	/**
	 * Until set, booleans read false.
	 */
	private boolean Deleted;
	public int getFormatTypeId() {
		return FormatTypeId;
	}
	public int getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public boolean isDeleted() {
		return Deleted;
	}
	public boolean isPublished() {
		return Published;
	}
	public String getUpdatedOnUtc() {
		return UpdatedOnUtc;
	}
	public int getUserID() {
		return UserID;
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
	/**
	 * Int fields default to 0, so an unset id cannot be told apart from one set to 0.
	 */
	private int FormatTypeId;
	private int Id;
	private String Name;
	private boolean Published;
	private String UpdatedOnUtc;
	private int UserID;
}
