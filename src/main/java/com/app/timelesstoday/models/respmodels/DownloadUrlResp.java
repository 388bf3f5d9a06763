/*
 * Holds a list of downloadable-product entries, each pairing a download URL string with a
 * UrlEncryption string through plain getters and setters; nothing here fetches, builds or decodes
 * either value.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class DownloadUrlResp {
    private List<DownloadableProductsUrlBean> DownloadableProductsUrl;

        public List<DownloadableProductsUrlBean> getDownloadableProductsUrl() {
            return DownloadableProductsUrl;
        }

        public void setDownloadableProductsUrl(List<DownloadableProductsUrlBean> DownloadableProductsUrl) {
            this.DownloadableProductsUrl = DownloadableProductsUrl;
        }

        public static class DownloadableProductsUrlBean {

            private String DownloadUrl;
            /**
             * Stored as an opaque string; this class neither reads nor interprets it.
             */
            private String UrlEncryption;

            public String getDownloadUrl() {
                return DownloadUrl;
            }

            public String getUrlEncryption() {
                return UrlEncryption;
            }

            public void setDownloadUrl(String DownloadUrl) {
                this.DownloadUrl = DownloadUrl;
            }

            public void setUrlEncryption(String UrlEncryption) {
                this.UrlEncryption = UrlEncryption;
            }
        }

}
