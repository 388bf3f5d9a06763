package com.app.timelesstoday.models.reqmodels;

/**
 * Id of the wish-list entry to delete.
 */
public class DeleteWishListReq {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
