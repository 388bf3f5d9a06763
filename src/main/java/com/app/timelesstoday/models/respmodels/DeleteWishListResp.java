/*
 * Holds the product, cart-type and customer ids of a removed wish-list entry plus an untyped
 * product object, through plain getters and setters.
 */
package com.app.timelesstoday.models.respmodels;

public class DeleteWishListResp {

    private int product_id;
    private int shopping_cart_type;
    private int customer_id;
    /**
     * Typed as Object, so callers must cast it to whatever type was stored; it is null until set.
     */
    private Object product;

    public int getCustomer_id() {
        return customer_id;
    }

    public Object getProduct() {
        return product;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getShopping_cart_type() {
        return shopping_cart_type;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setProduct(Object product) {
        this.product = product;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setShopping_cart_type(int shopping_cart_type) {
        this.shopping_cart_type = shopping_cart_type;
    }
}
