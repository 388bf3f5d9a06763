/*
 * Holds four ints describing a display-order change (playlist, display order, user and product),
 * each 0 until its setter is called, with no logic beyond getters and setters.
 */
package com.app.timelesstoday.models.respmodels;

public class ChangeDisplayOrderResp {


    /**
     * PlaylistID ends in a capital ID, unlike UserId and ProductId, and its accessors follow that
     * spelling.
     */
    private int PlaylistID;
    private int DisplayOrder;
    private int UserId;
    private int ProductId;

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
}
