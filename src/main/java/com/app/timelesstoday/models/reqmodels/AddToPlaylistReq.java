/*
 * Groups the playlist, product and user ids as plain ints; each one stays 0 until its setter runs,
 * and no value is validated.
 */
package com.app.timelesstoday.models.reqmodels;

public class AddToPlaylistReq {
    private int PlaylistID;
    private int ProductId;
    private int UserId;

    public int getPlaylistID() {
        return PlaylistID;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setPlaylistID(int PlaylistID) {
        this.PlaylistID = PlaylistID;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
