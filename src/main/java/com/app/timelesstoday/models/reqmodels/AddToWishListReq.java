/*
 * Request wrapper with two nested parts. Dto holds customer, product and cart type ids in
 * snake_case fields, and ObjectPropertyNameValuePairs is an object with no fields. Both references
 * stay null until their setters run.
 */
package com.app.timelesstoday.models.reqmodels;

public class AddToWishListReq {

    private DtoBean Dto;
    private ObjectPropertyNameValuePairsBean ObjectPropertyNameValuePairs;

    public DtoBean getDto() {
        return Dto;
    }

    public ObjectPropertyNameValuePairsBean getObjectPropertyNameValuePairs() {
        return ObjectPropertyNameValuePairs;
    }

    public void setDto(DtoBean Dto) {
        this.Dto = Dto;
    }

    public void setObjectPropertyNameValuePairs(ObjectPropertyNameValuePairsBean ObjectPropertyNameValuePairs) {
        this.ObjectPropertyNameValuePairs = ObjectPropertyNameValuePairs;
    }

    /**
     * Plain holder of three ints; shopping_cart_type is stored as a raw number, with no check
     * against any set of allowed values.
     */
    public static class DtoBean {
        private int customer_id;
        private int product_id;
        private int shopping_cart_type;

        public int getCustomer_id() {
            return customer_id;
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

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setShopping_cart_type(int shopping_cart_type) {
            this.shopping_cart_type = shopping_cart_type;
        }
    }

    /**
     * Declares no members, so an instance carries no data of its own.
     */
    public static class ObjectPropertyNameValuePairsBean {
    }
}
