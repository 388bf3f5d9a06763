/*
 * Holds the result of adding to a wish list as a list of shopping-cart entries, each a bean of
 * three ints linking a customer, a product and a cart type, read and written only through plain
 * getters and setters.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class AddToWishListResp {


    private List<ShoppingCartsBean> shopping_carts;

        public List<ShoppingCartsBean> getShopping_carts() {
            return shopping_carts;
        }

        public void setShopping_carts(List<ShoppingCartsBean> shopping_carts) {
            this.shopping_carts = shopping_carts;
        }

        /**
         * Each entry's ints default to 0 until set, so an entry that never received a value reads
         * 0 for customer, product and cart type alike.
         */
        public static class ShoppingCartsBean {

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


}
