/*
 * Models a response that carries a list of categories. Each category holds display, paging, menu
 * and text fields, plus an optional nested image that holds a source string. Data goes in only
 * through the setters and comes out through the getters, with no validation, defaults or derived
 * values. Object and list fields start as null, numbers as 0 and booleans as false until set.
 * Several fields are typed Object or List<?>, so callers must check and cast what those fields
 * contain.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class GetEventResp {

    /**
     * Null until setCategories is called; the getter returns the stored list itself, so changes a
     * caller makes to it show up in this object.
     */
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    /**
     * One category entry. Field names mix snake_case and camelCase, and the accessors reuse them
     * as they stand: getCategory_template_id reads category_template_id, and getMainTitle reads
     * mainTitle.
     */
    public static class CategoriesBean {

        private int category_template_id;
        private String created_on_utc;
        private boolean deleted;
        private int display_order;
        /**
         * Stored under the plural name durations but read and written through getDuration and
         * setDuration, so the field and its accessors do not share a name.
         */
        private String durations;
        /**
         * Typed Object, so any value can be stored here; readers get it back uncast and must test
         * its type before use. The same holds for has_discounts_applied, the three meta_ fields
         * and price_ranges.
         */
        private Object font_icon;
        private int formatType;
        private Object has_discounts_applied;
        /**
         * Kept as a String here, while GetFavouritesListResp stores its id as an int, so ids from
         * the two models need conversion before they can be compared.
         */
        private String id;
        private ImageBean image;
        private boolean include_in_top_menu;
        /**
         * An int rather than a boolean, so callers must compare it with a number;
         * GetFavouritesListResp keeps its favourite flag as a boolean.
         */
        private int isFavorite;
        private String mainTitle;
        private int menu_type_id;
        private Object meta_description;
        private Object meta_keywords;
        private Object meta_title;
        private String onelinequote;
        private int page_size;
        /**
         * Plain text, unlike the numeric page_size; nothing in this class splits or checks it.
         */
        private String page_size_options;
        private int parent_category_id;
        private Object price_ranges;
        private int productType;
        private boolean published;
        private String se_name;
        private boolean show_on_home_page;
        private String updated_on_utc;
        /**
         * Wildcard lists: elements read back only as Object, and through this type nothing but
         * null can be added. These three id lists are otherwise opaque to this class.
         */
        private List<?> discount_ids;
        private List<?> role_ids;
        private List<?> store_ids;

        public int getCategory_template_id() {
            return category_template_id;
        }

        public String getCreated_on_utc() {
            return created_on_utc;
        }

        /**
         * Boolean fields use an "is" getter and a "set" setter, so deleted is read by isDeleted
         * and written by setDeleted.
         */
        public boolean isDeleted() {
            return deleted;
        }



        public int getDisplay_order() {
            return display_order;
        }

        /**
         * Returns the durations field; it is null if setDuration was never called.
         */
        public String getDuration() {
            return durations;
        }

        public Object getFont_icon() {
            return font_icon;
        }

        public int getFormatType() {
            return formatType;
        }

        public Object getHas_discounts_applied() {
            return has_discounts_applied;
        }

        public String getId() {
            return id;
        }

        public ImageBean getImage() {
            return image;
        }

        public boolean isInclude_in_top_menu() {
            return include_in_top_menu;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public int getMenu_type_id() {
            return menu_type_id;
        }

        public Object getMeta_description() {
            return meta_description;
        }

        public Object getMeta_keywords() {
            return meta_keywords;
        }

        public Object getMeta_title() {
            return meta_title;
        }

        public String getOnelinequote() {
            return onelinequote;
        }

        public int getPage_size() {
            return page_size;
        }

        public String getPage_size_options() {
            return page_size_options;
        }

        public int getParent_category_id() {
            return parent_category_id;
        }

        public Object getPrice_ranges() {
            return price_ranges;
        }

        public int getProductType() {
            return productType;
        }

        public boolean isPublished() {
            return published;
        }



        public String getSe_name() {
            return se_name;
        }

        public boolean isShow_on_home_page() {
            return show_on_home_page;
        }

        public String getUpdated_on_utc() {
            return updated_on_utc;
        }

        public List<?> getDiscount_ids() {
            return discount_ids;
        }

        public List<?> getRole_ids() {
            return role_ids;
        }

        public List<?> getStore_ids() {
            return store_ids;
        }

        public void setCategory_template_id(int category_template_id) {
            this.category_template_id = category_template_id;
        }

        public void setCreated_on_utc(String created_on_utc) {
            this.created_on_utc = created_on_utc;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Setters for the List<?> fields accept a list of any element type and keep that same
         * reference rather than a copy.
         */
        public void setDiscount_ids(List<?> discount_ids) {
            this.discount_ids = discount_ids;
        }

        public void setDisplay_order(int display_order) {
            this.display_order = display_order;
        }

        /**
         * Writes the durations field; getDuration reads it back.
         */
        public void setDuration(String durations) {
            this.durations = durations;
        }

        public void setFont_icon(Object font_icon) {
            this.font_icon = font_icon;
        }

        public void setFormatType(int formatType) {
            this.formatType = formatType;
        }

        public void setHas_discounts_applied(Object has_discounts_applied) {
            this.has_discounts_applied = has_discounts_applied;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(ImageBean image) {
            this.image = image;
        }

        public void setInclude_in_top_menu(boolean include_in_top_menu) {
            this.include_in_top_menu = include_in_top_menu;
        }

        /**
         * Stores whatever int it is given; no range is enforced, so values other than 0 and 1 are
         * kept as they are.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setMenu_type_id(int menu_type_id) {
            this.menu_type_id = menu_type_id;
        }

        public void setMeta_description(Object meta_description) {
            this.meta_description = meta_description;
        }

        public void setMeta_keywords(Object meta_keywords) {
            this.meta_keywords = meta_keywords;
        }

        public void setMeta_title(Object meta_title) {
            this.meta_title = meta_title;
        }

        public void setOnelinequote(String onelinequote) {
            this.onelinequote = onelinequote;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setPage_size_options(String page_size_options) {
            this.page_size_options = page_size_options;
        }

        public void setParent_category_id(int parent_category_id) {
            this.parent_category_id = parent_category_id;
        }

        public void setPrice_ranges(Object price_ranges) {
            this.price_ranges = price_ranges;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }

        public void setRole_ids(List<?> role_ids) {
            this.role_ids = role_ids;
        }

        public void setSe_name(String se_name) {
            this.se_name = se_name;
        }

        public void setShow_on_home_page(boolean show_on_home_page) {
            this.show_on_home_page = show_on_home_page;
        }

        public void setStore_ids(List<?> store_ids) {
            this.store_ids = store_ids;
        }

        public void setUpdated_on_utc(String updated_on_utc) {
            this.updated_on_utc = updated_on_utc;
        }

        /**
         * Image attached to a category. src is a String and attachment is an untyped Object; both
         * stay null until set, and a category with no image leaves the image field itself null.
         */
        public static class ImageBean {

            private Object attachment;
            private String src;

            public Object getAttachment() {
                return attachment;
            }

            public String getSrc() {
                return src;
            }

            public void setAttachment(Object attachment) {
                this.attachment = attachment;
            }

            public void setSrc(String src) {
                this.src = src;
            }
        }
    }
}
