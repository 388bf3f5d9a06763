/*
 * Holds a list of purchased downloadable products. Each entry carries download, order, product and
 * license ids, along with product names, attributes, an order item GUID, a custom order number and
 * a creation date, all as plain fields behind getters and setters. Nothing here fetches or
 * computes anything; ints read 0 and strings null until set.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class DownloadableProductResp {

    private List<DownloadableProductsBean> downloadableProducts;

        public List<DownloadableProductsBean> getDownloadableProducts() {
            return downloadableProducts;
        }

        public void setDownloadableProducts(List<DownloadableProductsBean> downloadableProducts) {
            this.downloadableProducts = downloadableProducts;
        }

        public static class DownloadableProductsBean {

            /**
             * The setters for DownloadId, LicenseId and CreatedOn assign from a lowercase
             * parameter, while the other setters assign through this with a same-named parameter;
             * both forms write the field.
             */
            private int DownloadId;
            private int OrderId;
            private int ProductId;
            private String ProductName;
            private String ProductSeName;
            private String ProductAttributes;
            /**
             * The GUID is kept as a string and never parsed here.
             */
            private String OrderItemGuid;
            /**
             * Held as a string, separate from the int OrderId, so it can hold any text rather than
             * only digits.
             */
            private String CustomOrderNumber;
            /**
             * A raw date string; this class parses and checks no format.
             */
            private String CreatedOn;
            /**
             * Accessed through getLicenseId and setLicenseId; an unset value reads 0, which
             * callers cannot tell apart from a license id of 0.
             */
            private int LicenseId;
            public int getDownloadId() {
                return DownloadId;
            }

            public int getLicenseId() {
                return LicenseId;
            }

            public void setLicenseId(int licenseId) {
                LicenseId = licenseId;
            }

            public void setDownloadId(int downloadId) {
                DownloadId = downloadId;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public String getCustomOrderNumber() {
                return CustomOrderNumber;
            }

            public int getOrderId() {
                return OrderId;
            }

            public String getOrderItemGuid() {
                return OrderItemGuid;
            }

            public int getProductId() {
                return ProductId;
            }

            public String getProductAttributes() {
                return ProductAttributes;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductSeName() {
                return ProductSeName;
            }

            public void setCreatedOn(String createdOn) {
                CreatedOn = createdOn;
            }

            public void setCustomOrderNumber(String CustomOrderNumber) {
                this.CustomOrderNumber = CustomOrderNumber;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setOrderItemGuid(String OrderItemGuid) {
                this.OrderItemGuid = OrderItemGuid;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductAttributes(String ProductAttributes) {
                this.ProductAttributes = ProductAttributes;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductSeName(String ProductSeName) {
                this.ProductSeName = ProductSeName;
            }


        }

}
