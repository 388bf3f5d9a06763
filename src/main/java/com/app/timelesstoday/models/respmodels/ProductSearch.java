/*
 * Models a product search response as a list of ProductsBean entries, each a flat record of
 * strings, one int and three boolean flags with plain getters and setters. It implements no
 * Parcelable and computes nothing, so values pass in and out unchanged through the setters and
 * getters.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class ProductSearch {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        private String CarouselUrl;
        /**
         * Id is a String here, unlike the int id of ProdcutList2.ProductsBean, so an id cannot
         * move between the two models without conversion.
         */
        private String Id;
        private String Duration;
        private int FormatType;
        private boolean IsFeatured;
        private boolean Ispinned;
        private boolean IsTopStory;
        private String MainTitle;
        private String OneLineQuote;
        private String PreviewContentUrl;
        private String ThumbnailUrl;
        private String MainImageUrl;
        private String MediaUrl;


        public String getCarouselUrl() {
            return CarouselUrl;
        }

        public String getDuration() {
            return Duration;
        }

        public int getFormatType() {
            return FormatType;
        }

        public String getId() {
            return Id;
        }

        public String getMainImageUrl() {
            return MainImageUrl;
        }

        public String getMainTitle() {
            return MainTitle;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public String getOneLineQuote() {
            return OneLineQuote;
        }

        public String getPreviewContentUrl() {
            return PreviewContentUrl;
        }

        public String getThumbnailUrl() {
            return ThumbnailUrl;
        }

        public boolean isIsFeatured() {
            return IsFeatured;
        }

        public boolean isIsTopStory() {
            return IsTopStory;
        }

        public boolean isIspinned() {
            return Ispinned;
        }

        /**
         * The setter parameters are spelled exactly like the fields, so this. is required; without
         * it the assignment would only set the parameter.
         */
        public void setCarouselUrl(String CarouselUrl) {
            this.CarouselUrl = CarouselUrl;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
        }

        public void setFormatType(int FormatType) {
            this.FormatType = FormatType;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsFeatured(boolean IsFeatured) {
            this.IsFeatured = IsFeatured;
        }

        public void setIsTopStory(boolean IsTopStory) {
            this.IsTopStory = IsTopStory;
        }

        public void setIspinned(boolean Ispinned) {
            this.Ispinned = Ispinned;
        }

        public void setMainImageUrl(String MainImageUrl) {
            this.MainImageUrl = MainImageUrl;
        }

        public void setMainTitle(String MainTitle) {
            this.MainTitle = MainTitle;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }

        public void setOneLineQuote(String OneLineQuote) {
            this.OneLineQuote = OneLineQuote;
        }

        public void setPreviewContentUrl(String PreviewContentUrl) {
            this.PreviewContentUrl = PreviewContentUrl;
        }

        public void setThumbnailUrl(String ThumbnailUrl) {
            this.ThumbnailUrl = ThumbnailUrl;
        }
    }
}
