/*
 * Holds alert, sound, badge and push type values plus menu, product, product type and grouped
 * product type ids, each with a plain getter and setter. Unlike the package-private class with
 * matching alert, sound, badge and pushType fields, nothing here has an initializer.
 */
package com.app.timelesstoday.models.respmodels;

/**
 * Class for Getting Sent Notification
 */

public class NotificationResp {

	public NotificationResp() {

	}

	/**
	 * Stays null until set, where the default-keys class starts alert at an empty string.
	 */
	private String alert;
	private int badge;
	/**
	 * These ids default to 0, so a zero cannot be told apart from a value never set.
	 */
	private int GroupedProductTypeId;
	private int MenuTypeId;
	private int ProductId;
	private int ProductTypeId;
	private int pushType;

	/**
	 * Also null until set, rather than "default".
	 */
	private String sound;

	public String getAlert() {
		return alert;
	}

	public int getBadge() {
		return badge;
	}

	public int getGroupedProductTypeId() {
		return GroupedProductTypeId;
	}

	public int getMenuTypeId() {
		return MenuTypeId;
	}

	public int getProductId() {
		return ProductId;
	}

	public int getProductTypeId() {
		return ProductTypeId;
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

	public void setGroupedProductTypeId(int groupedProductTypeId) {
		GroupedProductTypeId = groupedProductTypeId;
	}

	public void setMenuTypeId(int menuTypeId) {
		MenuTypeId = menuTypeId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setProductTypeId(int productTypeId) {
		ProductTypeId = productTypeId;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

}
