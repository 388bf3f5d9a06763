/*
 * Request body that carries ids for the user, the product and the favourite entry, plus a creation
 * date, all stored without checks.
 */
package com.app.timelesstoday.models.reqmodels;

public class AddToFavouriteReq {
    /**
     * CreatedDate is a String, so its format is whatever the caller supplies; nothing here parses
     * it.
     */
    private String CreatedDate;
    private int Id;
    private int ProductId;
    private int UserId;

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getId() {
        return Id;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
