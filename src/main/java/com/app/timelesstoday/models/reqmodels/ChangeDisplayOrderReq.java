/*
 * Holds four int values, a display order plus playlist, product and user ids, each 0 until set.
 */
package com.app.timelesstoday.models.reqmodels;

public class ChangeDisplayOrderReq {
    private int DisplayOrder;
    private int PlaylistID;

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public int getPlaylistID() {
        return PlaylistID;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setDisplayOrder(int DisplayOrder) {
        this.DisplayOrder = DisplayOrder;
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

    /**
     * ProductId and UserId are declared after the accessors that use them, which Java allows, and
     * they default to 0 like the other two fields.
     */
    private int ProductId;
    private int UserId;
}
