/*
 * Carries the result of an address lookup: a success flag, a full address string, a message and an
 * android.location.Address. Every value is set and read through a plain accessor with no checks.
 */
package com.app.timelesstoday.models.events;

import android.location.Address;

public class AddressFetchEvent {

    boolean isAddressFetched;
    String fullAddress;
    String msg;

    /**
     * The only private field; it and the strings stay null, and the flag false, until their
     * setters run.
     */
    private Address address;

    public Address getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isAddressFetched() {
        return isAddressFetched;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAddressFetched(boolean addressFetched) {
        isAddressFetched = addressFetched;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
