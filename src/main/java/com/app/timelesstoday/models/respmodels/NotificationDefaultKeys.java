/*
 * Package-private holder of alert, sound, push type and badge values with getters and setters,
 * starting from fixed defaults rather than null or unset values.
 */
package com.app.timelesstoday.models.respmodels;

class NotificationDefaultKeys {

	public NotificationDefaultKeys() {

	}

	private String alert = "";
	private String sound = "default";
	private int pushType = 0;

	public String getAlert() {
		return alert;
	}

	public int getBadge() {
		return badge;
	}

	public int getPushType() {
		return pushType;
	}

	public String getSound() {
		return sound;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setBadge(int badge) {
		this.badge = badge;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	/**
	 * Declared after the methods but still initialized to 0 before the constructor body runs, like
	 * the other fields.
	 */
	private int badge = 0;

}
