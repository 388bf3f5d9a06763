/*
 * Exposes two flags through getters only; no shown method sets them, so after this empty
 * constructor both read false.
 */
package com.app.timelesstoday.models.respmodels;

public class MobilePasswordInfoResp {

	private boolean HasCustomerSetPasswordForMobile;
	private boolean IsFirstTimeRegistered;

	public MobilePasswordInfoResp() {

	}

	public boolean hasCustomerSetPasswordForMobile() {
		return HasCustomerSetPasswordForMobile;
	}

	public boolean isFirstTimeRegistered() {
		return IsFirstTimeRegistered;
	}
}
