/*
 * Models a response made of a list of cart-style entries, where each entry carries its own scalar
 * values plus a nested customer record and a nested product record, and those in turn hold address
 * and image objects. Every type is a mutable holder: values go in through setters (or through the
 * public fields on the product class) and come back unchanged through getters, with no checks or
 * conversion anywhere. The root, entry and product classes implement Android's Parcelable, so each
 * pairs a Parcel constructor with writeToParcel, and a CREATOR rebuilds instances from a parcel.
 * The customer, address and image classes are plain objects and cannot be written to a parcel on
 * their own.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root holder for the response: its only state is the list of entries, stored and handed back by
 * reference.
 */
public class GetWishListResp implements Parcelable {

    /**
     * Stays null until setShopping_carts is called or something fills the field directly; callers
     * iterating it should expect null as well as an empty list.
     */
    private List<ShoppingCartsBean> shopping_carts;

    /**
     * Returns the stored list itself, so adding or removing entries through the returned reference
     * changes this object's contents too.
     */
    public List<ShoppingCartsBean> getShopping_carts() {
        return shopping_carts;
    }

    /**
     * Keeps the caller's list instance as is, with no copy and no null check, so the caller and
     * this object share one list afterwards.
     */
    public void setShopping_carts(List<ShoppingCartsBean> shopping_carts) {
        this.shopping_carts = shopping_carts;
    }

    protected GetWishListResp(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * A return of 0 declares that the flattened form holds no file descriptors; each nested
     * parcelable class below returns the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static final field by its exact name CREATOR when rebuilding the
     * type from a parcel, so renaming it or making it non-static breaks unparcelling.
     * createFromParcel passes the parcel to the protected constructor. newArray(3) returns an
     * array of three nulls that the framework then fills.
     */
    public static final Creator<GetWishListResp> CREATOR = new Creator<GetWishListResp>() {
        @Override
        public GetWishListResp createFromParcel(Parcel in) {
            return new GetWishListResp(in);
        }

        @Override
        public GetWishListResp[] newArray(int size) {
            return new GetWishListResp[size];
        }
    };

    /**
     * One entry of the list: a few scalar values describing the entry itself, plus the related
     * customer and product objects. Only the scalar values and the two flags travel through its
     * parcel form.
     */
    public static class ShoppingCartsBean implements Parcelable {

        /**
         * The entry's own id is kept as text, while product_id and customer_id below are ints, so
         * the two kinds of id are not interchangeable.
         */
        private String id;
        /**
         * Defaults to 0.0 when never set, so a zero price cannot be told apart from a missing
         * value.
         */
        private double customer_entered_price;
        /**
         * Plain int with no range rule here; 0 is both the default and a possible stored value.
         */
        private int quantity;
        /**
         * Both timestamps are stored as raw strings; nothing in this class parses them or checks
         * their format.
         */
        private String created_on_utc;
        private String updated_on_utc;
        /**
         * Free-form string; no fixed set of values is enforced here.
         */
        private String shopping_cart_type;
        /**
         * Numeric ids kept alongside the nested customer and product objects. Nothing keeps
         * product_id equal to the id inside product, and that id is a String there, not an int.
         */
        private int product_id;
        private int customer_id;
        /**
         * Read through is_subscription() and written through setIs_subscription.
         */
        private boolean is_subscription;
        /**
         * Nested records filled only through their setters; they stay null until set and are not
         * part of this class's parcel form.
         */
        private CustomerBean customer;
        private ProductBean product;
        /**
         * Typed as Object, so callers get back whatever value was stored, with no date type
         * guaranteed, and must check the runtime type before casting. Neither rental date is
         * written to or read from the parcel.
         */
        private Object rental_start_date_utc;
        private Object rental_end_date_utc;
        /**
         * The only camel-case field in this class; its accessors are isFavorite() and
         * setFavorite(), and it is the last value in the parcel sequence.
         */
        private boolean isFavorite;

        /**
         * Returns the stored Object unchanged; a cast by the caller may fail if the stored value
         * is not of the expected type.
         */
        public Object getRental_start_date_utc() {
            return rental_start_date_utc;
        }

        public void setRental_start_date_utc(Object rental_start_date_utc) {
            this.rental_start_date_utc = rental_start_date_utc;
        }

        public Object getRental_end_date_utc() {
            return rental_end_date_utc;
        }

        public void setRental_end_date_utc(Object rental_end_date_utc) {
            this.rental_end_date_utc = rental_end_date_utc;
        }

        /**
         * Reads the same flag that the parcel constructor fills from the last byte it reads.
         */
        public boolean isFavorite() {
            return isFavorite;
        }

        /**
         * The parameter is named favorite but writes isFavorite; nothing else changes.
         */
        public void setFavorite(boolean favorite) {
            this.isFavorite = favorite;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getCustomer_entered_price() {
            return customer_entered_price;
        }

        public void setCustomer_entered_price(double customer_entered_price) {
            this.customer_entered_price = customer_entered_price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getCreated_on_utc() {
            return created_on_utc;
        }

        public void setCreated_on_utc(String created_on_utc) {
            this.created_on_utc = created_on_utc;
        }

        public String getUpdated_on_utc() {
            return updated_on_utc;
        }

        public void setUpdated_on_utc(String updated_on_utc) {
            this.updated_on_utc = updated_on_utc;
        }

        public String getShopping_cart_type() {
            return shopping_cart_type;
        }

        public void setShopping_cart_type(String shopping_cart_type) {
            this.shopping_cart_type = shopping_cart_type;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        /**
         * Named after the field itself instead of an is- or get- prefix, so tools that pair
         * accessors by JavaBeans naming rules do not match it with setIs_subscription.
         */
        public boolean is_subscription() {
            return is_subscription;
        }

        public void setIs_subscription(boolean is_subscription) {
            this.is_subscription = is_subscription;
        }

        /**
         * Returns the nested customer object itself, not a copy, so changes made through it are
         * visible from this entry.
         */
        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        /**
         * Returns the nested product object itself; a rebuilt copy from a parcel returns null
         * here, because product is not part of this class's parcel form.
         */
        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        //Parcelable
        protected ShoppingCartsBean(Parcel in) {
            // Rebuilds an entry by reading values in exactly the order writeToParcel wrote them: a
            // string, a double, an int, three strings, two ints and then two flag bytes. Parcel
            // reads are positional, so if either side changes order or gains a value the other
            // lacks, every later read lands on the wrong data. customer, product and both rental
            // dates are not read here and stay null in the rebuilt copy.
            id = in.readString();
            customer_entered_price = in.readDouble();
            quantity = in.readInt();
            // readString gives back null for a null that was written, so a missing timestamp
            // survives the round trip as null rather than as text.
            created_on_utc = in.readString();
            updated_on_utc = in.readString();
            shopping_cart_type = in.readString();
            product_id = in.readInt();
            customer_id = in.readInt();
            // A flag comes back true for any non-zero byte; the writer only emits 1 or 0, so true
            // goes to 1 and back to true.
            is_subscription = in.readByte() != 0;
            // The second and last flag, matching the final writeByte in writeToParcel; anything
            // added after it must be appended in both methods at the same spot.
            isFavorite = in.readByte() != 0;
        }

        /**
         * Flattens the ten scalar values in the fixed order the Parcel constructor reads them.
         * flags is not consulted, so the output is the same however the parcel is being written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so an unset id does not throw here and is restored as null
            // by the constructor.
            dest.writeString(id);
            // The double is written at full precision, so the price comes back bit for bit, for
            // example 12.5 stays 12.5.
            dest.writeDouble(customer_entered_price);
            dest.writeInt(quantity);
            dest.writeString(created_on_utc);
            dest.writeString(updated_on_utc);
            dest.writeString(shopping_cart_type);
            dest.writeInt(product_id);
            dest.writeInt(customer_id);
            // Each boolean goes out as one byte, 1 for true and 0 for false, which the constructor
            // reverses with a != 0 test.
            dest.writeByte((byte) (is_subscription ? 1 : 0));
            dest.writeByte((byte) (isFavorite ? 1 : 0));
        }

        /**
         * Returns 0 because the entry's flattened form contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets parcel reads that are given this creator rebuild entries one at a time through the
         * protected constructor; newArray returns a null-filled array of the given size.
         */
        public static final Creator<ShoppingCartsBean> CREATOR = new Creator<ShoppingCartsBean>() {
            @Override
            public ShoppingCartsBean createFromParcel(Parcel in) {
                return new ShoppingCartsBean(in);
            }

            @Override
            public ShoppingCartsBean[] newArray(int size) {
                return new ShoppingCartsBean[size];
            }
        };

        /**
         * Customer record attached to an entry. It does not implement Parcelable, so it can't be
         * written into a parcel by itself, and the entry's parcel form skips it.
         */
        public static class CustomerBean {
            /**
             * Id kept as text, while the entry refers to the same customer through the int
             * customer_id; the two are not linked by any code here.
             */
            private String id;
            private String username;
            private String email;
            /**
             * Typed as Object, so the getter returns whatever was stored, a string or something
             * else, and callers must check before casting or calling toString.
             */
            private Object first_name;
            private Object last_name;
            private Object system_name;
            /**
             * Accessed through isIs_tax_exempt and setIs_tax_exempt, which keep the field's is_
             * prefix inside the method names.
             */
            private boolean is_tax_exempt;
            /**
             * All three dates are stored as unparsed strings.
             */
            private String created_on_utc;
            private String last_login_date_utc;
            private String last_activity_date_utc;
            private boolean is_system_account;
            private Object admin_comment;
            /**
             * Like every boolean here, defaults to false until set, so an unset record reads as
             * inactive and not deleted.
             */
            private boolean active;
            private boolean deleted;
            private boolean has_shopping_cart_items;
            /**
             * Shipping and billing use two separate classes with the same field list and no shared
             * base, so a field added to one is not present in the other.
             */
            private ShippingAddressBean shipping_address;
            private BillingAddressBean billing_address;
            private Object last_ip_address;
            /**
             * Element type is unknown; with List<?> the compiler only lets code add null, so
             * callers can read elements as Object but cannot insert typed values through this
             * reference.
             */
            private List<?> role_ids;
            private List<?> addresses;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Object getFirst_name() {
                return first_name;
            }

            public void setFirst_name(Object first_name) {
                this.first_name = first_name;
            }

            public Object getLast_name() {
                return last_name;
            }

            public void setLast_name(Object last_name) {
                this.last_name = last_name;
            }

            public Object getSystem_name() {
                return system_name;
            }

            public void setSystem_name(Object system_name) {
                this.system_name = system_name;
            }

            /**
             * Keeps the field name's is_ prefix, giving the doubled isIs_ form.
             */
            public boolean isIs_tax_exempt() {
                return is_tax_exempt;
            }

            public void setIs_tax_exempt(boolean is_tax_exempt) {
                this.is_tax_exempt = is_tax_exempt;
            }

            public String getCreated_on_utc() {
                return created_on_utc;
            }

            public void setCreated_on_utc(String created_on_utc) {
                this.created_on_utc = created_on_utc;
            }

            public String getLast_login_date_utc() {
                return last_login_date_utc;
            }

            public void setLast_login_date_utc(String last_login_date_utc) {
                this.last_login_date_utc = last_login_date_utc;
            }

            public String getLast_activity_date_utc() {
                return last_activity_date_utc;
            }

            public void setLast_activity_date_utc(String last_activity_date_utc) {
                this.last_activity_date_utc = last_activity_date_utc;
            }

            public boolean isIs_system_account() {
                return is_system_account;
            }

            public void setIs_system_account(boolean is_system_account) {
                this.is_system_account = is_system_account;
            }

            public Object getAdmin_comment() {
                return admin_comment;
            }

            public void setAdmin_comment(Object admin_comment) {
                this.admin_comment = admin_comment;
            }

            public boolean isActive() {
                return active;
            }

            public void setActive(boolean active) {
                this.active = active;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public boolean isHas_shopping_cart_items() {
                return has_shopping_cart_items;
            }

            public void setHas_shopping_cart_items(boolean has_shopping_cart_items) {
                this.has_shopping_cart_items = has_shopping_cart_items;
            }

            public ShippingAddressBean getShipping_address() {
                return shipping_address;
            }

            public void setShipping_address(ShippingAddressBean shipping_address) {
                this.shipping_address = shipping_address;
            }

            public BillingAddressBean getBilling_address() {
                return billing_address;
            }

            public void setBilling_address(BillingAddressBean billing_address) {
                this.billing_address = billing_address;
            }

            public Object getLast_ip_address() {
                return last_ip_address;
            }

            public void setLast_ip_address(Object last_ip_address) {
                this.last_ip_address = last_ip_address;
            }

            /**
             * Hands back the stored list itself; callers reading it get Object elements.
             */
            public List<?> getRole_ids() {
                return role_ids;
            }

            public void setRole_ids(List<?> role_ids) {
                this.role_ids = role_ids;
            }

            public List<?> getAddresses() {
                return addresses;
            }

            public void setAddresses(List<?> addresses) {
                this.addresses = addresses;
            }

            /**
             * Shipping address attached to a customer; not Parcelable. Apart from id and
             * created_on_utc, every field is typed Object, so each value comes back as stored and
             * needs a type check before use.
             */
            public static class ShippingAddressBean {

                /**
                 * Text id, independent of the customer's own id field.
                 */
                private String id;
                private Object first_name;
                private Object last_name;
                private Object email;
                private Object company;
                /**
                 * country and country_id are separate Object fields; nothing here keeps them in
                 * step.
                 */
                private Object country;
                private Object province;
                private Object city;
                private Object address1;
                private Object address2;
                private Object zip_postal_code;
                private Object phone_number;
                private Object fax_number;
                private Object customer_attributes;
                private Object country_id;
                private Object state_province_id;
                /**
                 * The only String field besides id; stored as unparsed text.
                 */
                private String created_on_utc;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getFirst_name() {
                    return first_name;
                }

                public void setFirst_name(Object first_name) {
                    this.first_name = first_name;
                }

                public Object getLast_name() {
                    return last_name;
                }

                public void setLast_name(Object last_name) {
                    this.last_name = last_name;
                }

                public Object getEmail() {
                    return email;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public Object getCompany() {
                    return company;
                }

                public void setCompany(Object company) {
                    this.company = company;
                }

                /**
                 * Returns the stored Object unchanged; a null here means the value was never set
                 * or was set to null.
                 */
                public Object getCountry() {
                    return country;
                }

                public void setCountry(Object country) {
                    this.country = country;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public Object getCity() {
                    return city;
                }

                public void setCity(Object city) {
                    this.city = city;
                }

                public Object getAddress1() {
                    return address1;
                }

                public void setAddress1(Object address1) {
                    this.address1 = address1;
                }

                public Object getAddress2() {
                    return address2;
                }

                public void setAddress2(Object address2) {
                    this.address2 = address2;
                }

                public Object getZip_postal_code() {
                    return zip_postal_code;
                }

                public void setZip_postal_code(Object zip_postal_code) {
                    this.zip_postal_code = zip_postal_code;
                }

                public Object getPhone_number() {
                    return phone_number;
                }

                public void setPhone_number(Object phone_number) {
                    this.phone_number = phone_number;
                }

                public Object getFax_number() {
                    return fax_number;
                }

                public void setFax_number(Object fax_number) {
                    this.fax_number = fax_number;
                }

                public Object getCustomer_attributes() {
                    return customer_attributes;
                }

                public void setCustomer_attributes(Object customer_attributes) {
                    this.customer_attributes = customer_attributes;
                }

                public Object getCountry_id() {
                    return country_id;
                }

                public void setCountry_id(Object country_id) {
                    this.country_id = country_id;
                }

                public Object getState_province_id() {
                    return state_province_id;
                }

                public void setState_province_id(Object state_province_id) {
                    this.state_province_id = state_province_id;
                }

                public String getCreated_on_utc() {
                    return created_on_utc;
                }

                public void setCreated_on_utc(String created_on_utc) {
                    this.created_on_utc = created_on_utc;
                }
            }

            /**
             * Billing address attached to a customer, with the same fields and accessors as the
             * shipping address class but no shared code, so the two can't be passed where the
             * other type is expected.
             */
            public static class BillingAddressBean {

                /**
                 * Text id, kept apart from the shipping address id even when the two records hold
                 * the same values.
                 */
                private String id;
                private Object first_name;
                private Object last_name;
                private Object email;
                private Object company;
                private Object country;
                private Object province;
                private Object city;
                private Object address1;
                private Object address2;
                private Object zip_postal_code;
                private Object phone_number;
                private Object fax_number;
                private Object customer_attributes;
                /**
                 * country_id and state_province_id are Object, so a numeric id may arrive as any
                 * numeric type or as text; callers convert it themselves.
                 */
                private Object country_id;
                private Object state_province_id;
                /**
                 * Stored as raw text, like the other timestamps in this document.
                 */
                private String created_on_utc;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getFirst_name() {
                    return first_name;
                }

                public void setFirst_name(Object first_name) {
                    this.first_name = first_name;
                }

                public Object getLast_name() {
                    return last_name;
                }

                public void setLast_name(Object last_name) {
                    this.last_name = last_name;
                }

                public Object getEmail() {
                    return email;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public Object getCompany() {
                    return company;
                }

                public void setCompany(Object company) {
                    this.company = company;
                }

                public Object getCountry() {
                    return country;
                }

                public void setCountry(Object country) {
                    this.country = country;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public Object getCity() {
                    return city;
                }

                public void setCity(Object city) {
                    this.city = city;
                }

                public Object getAddress1() {
                    return address1;
                }

                public void setAddress1(Object address1) {
                    this.address1 = address1;
                }

                public Object getAddress2() {
                    return address2;
                }

                public void setAddress2(Object address2) {
                    this.address2 = address2;
                }

                public Object getZip_postal_code() {
                    return zip_postal_code;
                }

                public void setZip_postal_code(Object zip_postal_code) {
                    this.zip_postal_code = zip_postal_code;
                }

                public Object getPhone_number() {
                    return phone_number;
                }

                public void setPhone_number(Object phone_number) {
                    this.phone_number = phone_number;
                }

                public Object getFax_number() {
                    return fax_number;
                }

                public void setFax_number(Object fax_number) {
                    this.fax_number = fax_number;
                }

                public Object getCustomer_attributes() {
                    return customer_attributes;
                }

                public void setCustomer_attributes(Object customer_attributes) {
                    this.customer_attributes = customer_attributes;
                }

                public Object getCountry_id() {
                    return country_id;
                }

                public void setCountry_id(Object country_id) {
                    this.country_id = country_id;
                }

                public Object getState_province_id() {
                    return state_province_id;
                }

                public void setState_province_id(Object state_province_id) {
                    this.state_province_id = state_province_id;
                }

                public String getCreated_on_utc() {
                    return created_on_utc;
                }

                public void setCreated_on_utc(String created_on_utc) {
                    this.created_on_utc = created_on_utc;
                }
            }
        }

        /**
         * Product record attached to an entry. It implements Parcelable but its parcel form
         * carries only the int, double, boolean and String fields in one fixed order; every
         * Object-typed field, the images list and the tags list are left out and come back null in
         * a rebuilt copy. Most fields are private with accessors, but four flags are public and
         * can be changed directly.
         */
        public static class ProductBean implements Parcelable {
            /**
             * Starts with a capital letter unlike the other fields; its accessors are
             * getAssociatedProductDetails and setAssociatedProductDetails.
             */
            private Object AssociatedProductDetails;
            /**
             * This and the other Object-typed fields hold whatever was stored, with no type
             * guarantee, and none of them is part of the parcel form.
             */
            private Object allowedQuantities;
            private Object associatedProductIds;
            private Object attributes;
            private Object availableEndDateTimeUtc;
            private Object availableStartDateTimeUtc;
            private Object carouselquote;
            private Object city;
            /**
             * One of the few String-typed descriptive fields, yet it is not written to the parcel,
             * so a rebuilt copy has null here.
             */
            private String contributor;
            private Object country;
            private Object discountIds;
            private Object downloadExpirationDays;
            private Object episode;
            /**
             * Stored as raw text and not parcelled, so it does not survive a parcel round trip.
             */
            private String eventDate;
            private Object gtin;
            /**
             * Holds ImagesBean objects, which are not Parcelable, and the list is not written to
             * the parcel.
             */
            private List<ImagesBean> images;
            private Object manufacturerIds;
            private Object manufacturerPartNumber;
            private Object metaDescription;
            private Object metaKeywords;
            private Object metaTitle;
            private Object occassion;
            private Object optionalTitle;
            private Object preOrderAvailabilityStartDateTimeUtc;
            private Object previewContentUrl;
            private Object priority;
            private Object roleIds;
            private Object seName;
            private Object sku;
            private Object specialPrice;
            private Object specialPriceEndDateTimeUtc;
            private Object specialPriceStartDateTimeUtc;
            private Object storeIds;
            private Object streamingurl;
            private Object subClip;
            /**
             * Unknown element type, read back as Object; not parcelled.
             */
            private List<?> tags;
            private Object topStoryExpiration;
            private Object venue;
            /**
             * Spelled productContantType in the field and both accessors; it is the first int in
             * the parcel sequence.
             */
            private int productContantType;
            private int subscriptionTypeId;
            private int productTypeId;
            private int groupedProductTypeId;
            /**
             * Text id, compared with the entry's int product_id only by code outside this class,
             * if at all.
             */
            private String id;
            private boolean visibleIndividually;
            private String mainTitle;
            private String writeUp;
            private String transcript;
            private boolean showOnHomePage;
            private boolean allowCustomerReviews;
            private int approvedRatingSum;
            private int notApprovedRatingSum;
            private int approvedTotalReviews;
            private int notApprovedTotalReviews;
            private boolean isGiftCard;
            private boolean requireOtherProducts;
            private boolean automaticallyAddRequiredProducts;
            private boolean isDownload;
            private boolean unlimitedDownloads;
            private int maxNumberOfDownloads;
            private boolean hasSampleDownload;
            private boolean hasUserAgreement;
            private boolean isRecurring;
            private int recurringCycleLength;
            private int recurringTotalCycles;
            private boolean isRental;
            private int rentalPriceLength;
            private boolean isShipEnabled;
            private boolean isFreeShipping;
            private boolean shipSeparately;
            /**
             * Monetary and size values are doubles and default to 0.0 when unset.
             */
            private double additionalShippingCharge;
            private boolean isTaxExempt;
            private boolean isTelecommunicationsOrBroadcastingOrElectronicServices;
            private boolean useMultipleWarehouses;
            /**
             * Stock and order limits are plain ints with no check here that the minimum stays
             * below the maximum.
             */
            private int stockQuantity;
            private boolean displayStockAvailability;
            private boolean displayStockQuantity;
            private int minStockQuantity;
            private int notifyAdminForQuantityBelow;
            private boolean allowBackInStockSubscriptions;
            private int orderMinimumQuantity;
            private int orderMaximumQuantity;
            private boolean allowAddingOnlyExistingAttributeCombinations;
            private boolean disableBuyButton;
            private boolean disableWishlistButton;
            private boolean availableForPreOrder;
            private boolean callForPrice;
            /**
             * price, oldPrice and productCost are independent doubles; nothing here derives one
             * from another.
             */
            private double price;
            private double oldPrice;
            private double productCost;
            private boolean customerEntersPrice;
            private double minimumCustomerEnteredPrice;
            private double maximumCustomerEnteredPrice;
            private boolean basepriceEnabled;
            private double basepriceAmount;
            private double basepriceBaseAmount;
            private boolean hasTierPrices;
            private boolean hasDiscountsApplied;
            private double weight;
            private double length;
            private double width;
            private double height;
            private int displayOrder;
            private boolean published;
            private boolean deleted;
            private String createdOnUtc;
            private String updatedOnUtc;
            private String productType;
            private int parentGroupedProductId;
            private int vendorId;
            private String onelinequote;
            /**
             * Plural field name, but its accessors are getDuration and setDuration.
             */
            private String durations;
            private int durationTypeID;
            private int totalDuration;
            private boolean isPinned;
            private boolean playInSequence;
            private int formatType;
            private int typeId;
            private boolean isFeatured;
            private boolean isNews;
            private boolean isTopStory;
            /**
             * Has no getter or setter in this class; it is filled only by the parcel constructor
             * and written only by writeToParcel.
             */
            private boolean isFavorite;
            private boolean isPurchase;
            private boolean isSubscription;
            private String subscriptionType;
            private boolean isUserDownload;
            private boolean isUserPurchased;
            private boolean isCommented;
            private boolean isAddedInPlaylist;
            private boolean isAddedInWishlist;
            /**
             * Capitalized field read through isPaid and written through setPaid.
             */
            private boolean IsPaid;
            /**
             * Public, so any code can set it directly without setLiveStreaming; the field and its
             * getter share the name isLiveStreaming.
             */
            public boolean isLiveStreaming;
            private int menuTypeId;
            /**
             * These three flags are public as well, and each also has an accessor of the same base
             * name, for example isDownloadEnable() returning isDownloadEnable.
             */
            public boolean isAddToWishlistEnable;
            public boolean isAddToPlaylistEnable;
            public boolean isDownloadEnable;
            /**
             * The last value in the parcel sequence, so a new parcelled field would normally be
             * appended after it in both methods.
             */
            private String message;

            //Getter - Setter Methods

            public double getAdditionalShippingCharge() {
                return additionalShippingCharge;
            }

            public Object getAllowedQuantities() {
                return allowedQuantities;
            }

            public int getApprovedRatingSum() {
                return approvedRatingSum;
            }

            public int getApprovedTotalReviews() {
                return approvedTotalReviews;
            }

            public Object getAssociatedProductDetails() {
                return AssociatedProductDetails;
            }

            public Object getAssociatedProductIds() {
                return associatedProductIds;
            }

            public Object getAttributes() {
                return attributes;
            }

            public Object getAvailableEndDateTimeUtc() {
                return availableEndDateTimeUtc;
            }

            public Object getAvailableStartDateTimeUtc() {
                return availableStartDateTimeUtc;
            }

            public double getBasepriceAmount() {
                return basepriceAmount;
            }

            public double getBasepriceBaseAmount() {
                return basepriceBaseAmount;
            }

            public Object getCarouselquote() {
                return carouselquote;
            }

            public Object getCity() {
                return city;
            }

            public String getContributor() {
                return contributor;
            }

            public Object getCountry() {
                return country;
            }

            public String getCreatedOnUtc() {
                return createdOnUtc;
            }

            public Object getDiscountIds() {
                return discountIds;
            }

            public int getDisplayOrder() {
                return displayOrder;
            }

            public Object getDownloadExpirationDays() {
                return downloadExpirationDays;
            }

            /**
             * Returns the field durations; the getter name is singular.
             */
            public String getDuration() {
                return durations;
            }

            public int getDurationTypeID() {
                return durationTypeID;
            }

            public Object getEpisode() {
                return episode;
            }

            public String getEventDate() {
                return eventDate;
            }

            public int getFormatType() {
                return formatType;
            }

            public int getGroupedProductTypeId() {
                return groupedProductTypeId;
            }

            public Object getGtin() {
                return gtin;
            }

            public double getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public double getLength() {
                return length;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public Object getManufacturerIds() {
                return manufacturerIds;
            }

            public Object getManufacturerPartNumber() {
                return manufacturerPartNumber;
            }

            public int getMaxNumberOfDownloads() {
                return maxNumberOfDownloads;
            }

            public double getMaximumCustomerEnteredPrice() {
                return maximumCustomerEnteredPrice;
            }

            /**
             * Returns the int menu type exactly as stored; no values are defined in this class.
             */
            public int getMenuTypeId() {
                return menuTypeId;
            }

            public String getMessage() {
                return message;
            }

            public Object getMetaDescription() {
                return metaDescription;
            }

            public Object getMetaKeywords() {
                return metaKeywords;
            }

            public Object getMetaTitle() {
                return metaTitle;
            }

            public int getMinStockQuantity() {
                return minStockQuantity;
            }

            public double getMinimumCustomerEnteredPrice() {
                return minimumCustomerEnteredPrice;
            }

            public int getNotApprovedRatingSum() {
                return notApprovedRatingSum;
            }

            public int getNotApprovedTotalReviews() {
                return notApprovedTotalReviews;
            }

            public int getNotifyAdminForQuantityBelow() {
                return notifyAdminForQuantityBelow;
            }

            public Object getOccassion() {
                return occassion;
            }

            public double getOldPrice() {
                return oldPrice;
            }

            public String getOnelinequote() {
                return onelinequote;
            }

            public Object getOptionalTitle() {
                return optionalTitle;
            }

            public int getOrderMaximumQuantity() {
                return orderMaximumQuantity;
            }

            public int getOrderMinimumQuantity() {
                return orderMinimumQuantity;
            }

            public int getParentGroupedProductId() {
                return parentGroupedProductId;
            }

            public Object getPreOrderAvailabilityStartDateTimeUtc() {
                return preOrderAvailabilityStartDateTimeUtc;
            }

            public Object getPreviewContentUrl() {
                return previewContentUrl;
            }

            /**
             * Returns the stored double unchanged; no discount, tier or base-price logic is
             * applied here.
             */
            public double getPrice() {
                return price;
            }

            public Object getPriority() {
                return priority;
            }

            public int getProductContantType() {
                return productContantType;
            }

            public double getProductCost() {
                return productCost;
            }

            public String getProductType() {
                return productType;
            }

            public int getProductTypeId() {
                return productTypeId;
            }

            public int getRecurringCycleLength() {
                return recurringCycleLength;
            }

            public int getRecurringTotalCycles() {
                return recurringTotalCycles;
            }

            public int getRentalPriceLength() {
                return rentalPriceLength;
            }

            public Object getRoleIds() {
                return roleIds;
            }

            public Object getSeName() {
                return seName;
            }

            public Object getSku() {
                return sku;
            }

            public Object getSpecialPrice() {
                return specialPrice;
            }

            public Object getSpecialPriceEndDateTimeUtc() {
                return specialPriceEndDateTimeUtc;
            }

            public Object getSpecialPriceStartDateTimeUtc() {
                return specialPriceStartDateTimeUtc;
            }

            public int getStockQuantity() {
                return stockQuantity;
            }

            public Object getStoreIds() {
                return storeIds;
            }

            public Object getStreamingurl() {
                return streamingurl;
            }

            public Object getSubClip() {
                return subClip;
            }

            public String getSubscriptionType() {
                return subscriptionType;
            }

            public int getSubscriptionTypeId() {
                return subscriptionTypeId;
            }

            public List<?> getTags() {
                return tags;
            }

            public Object getTopStoryExpiration() {
                return topStoryExpiration;
            }

            public int getTotalDuration() {
                return totalDuration;
            }

            public String getTranscript() {
                return transcript;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getUpdatedOnUtc() {
                return updatedOnUtc;
            }

            public int getVendorId() {
                return vendorId;
            }

            public Object getVenue() {
                return venue;
            }

            public double getWeight() {
                return weight;
            }

            public double getWidth() {
                return width;
            }

            public String getWriteUp() {
                return writeUp;
            }

            /**
             * The method name matches the public field it returns, which Java allows because
             * fields and methods live in separate namespaces.
             */
            public boolean isAddToPlaylistEnable() {
                return isAddToPlaylistEnable;
            }

            public boolean isAddToWishlistEnable() {
                return isAddToWishlistEnable;
            }

            public boolean isAllowAddingOnlyExistingAttributeCombinations() {
                return allowAddingOnlyExistingAttributeCombinations;
            }

            public boolean isAllowBackInStockSubscriptions() {
                return allowBackInStockSubscriptions;
            }

            public boolean isAllowCustomerReviews() {
                return allowCustomerReviews;
            }

            public boolean isAutomaticallyAddRequiredProducts() {
                return automaticallyAddRequiredProducts;
            }

            public boolean isAvailableForPreOrder() {
                return availableForPreOrder;
            }

            public boolean isBasepriceEnabled() {
                return basepriceEnabled;
            }

            public boolean isCallForPrice() {
                return callForPrice;
            }

            public boolean isCustomerEntersPrice() {
                return customerEntersPrice;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public boolean isDisableBuyButton() {
                return disableBuyButton;
            }

            public boolean isDisableWishlistButton() {
                return disableWishlistButton;
            }

            public boolean isDisplayStockAvailability() {
                return displayStockAvailability;
            }

            public boolean isDisplayStockQuantity() {
                return displayStockQuantity;
            }

            public boolean isDownloadEnable() {
                return isDownloadEnable;
            }

            public boolean isHasDiscountsApplied() {
                return hasDiscountsApplied;
            }

            public boolean isHasSampleDownload() {
                return hasSampleDownload;
            }

            public boolean isHasTierPrices() {
                return hasTierPrices;
            }

            public boolean isHasUserAgreement() {
                return hasUserAgreement;
            }

            public boolean isIsAddedInPlaylist() {
                return isAddedInPlaylist;
            }

            public boolean isIsAddedInWishlist() {
                return isAddedInWishlist;
            }

            public boolean isIsCommented() {
                return isCommented;
            }

            public boolean isIsDownload() {
                return isDownload;
            }

            public boolean isIsFeatured() {
                return isFeatured;
            }

            public boolean isIsFreeShipping() {
                return isFreeShipping;
            }

            public boolean isIsGiftCard() {
                return isGiftCard;
            }

            public boolean isIsNews() {
                return isNews;
            }

            public boolean isIsPinned() {
                return isPinned;
            }

            public boolean isIsPurchase() {
                return isPurchase;
            }

            public boolean isIsRecurring() {
                return isRecurring;
            }

            public boolean isIsRental() {
                return isRental;
            }

            public boolean isIsShipEnabled() {
                return isShipEnabled;
            }

            public boolean isIsSubscription() {
                return isSubscription;
            }

            public boolean isIsTaxExempt() {
                return isTaxExempt;
            }

            public boolean isIsTelecommunicationsOrBroadcastingOrElectronicServices() {
                return isTelecommunicationsOrBroadcastingOrElectronicServices;
            }

            public boolean isIsTopStory() {
                return isTopStory;
            }

            public boolean isIsUserDownload() {
                return isUserDownload;
            }

            public boolean isIsUserPurchased() {
                return isUserPurchased;
            }

            /**
             * Same name as the public field it returns; reading the field directly gives the same
             * value.
             */
            public boolean isLiveStreaming() {
                return isLiveStreaming;
            }

            /**
             * Returns the capitalized field IsPaid.
             */
            public boolean isPaid() {
                return IsPaid;
            }

            public boolean isPlayInSequence() {
                return playInSequence;
            }

            public boolean isPublished() {
                return published;
            }

            public boolean isRequireOtherProducts() {
                return requireOtherProducts;
            }

            public boolean isShipSeparately() {
                return shipSeparately;
            }

            public boolean isShowOnHomePage() {
                return showOnHomePage;
            }

            public boolean isUnlimitedDownloads() {
                return unlimitedDownloads;
            }

            public boolean isUseMultipleWarehouses() {
                return useMultipleWarehouses;
            }

            public boolean isVisibleIndividually() {
                return visibleIndividually;
            }

            /**
             * Writes the public field isAddToPlaylistEnable; assigning the field directly has the
             * same effect.
             */
            public void setAddToPlaylistEnable(boolean addToPlaylistEnable) {
                isAddToPlaylistEnable = addToPlaylistEnable;
            }

            public void setAddToWishlistEnable(boolean addToWishlistEnable) {
                isAddToWishlistEnable = addToWishlistEnable;
            }

            public void setAdditionalShippingCharge(double additionalShippingCharge) {
                this.additionalShippingCharge = additionalShippingCharge;
            }

            public void setAllowAddingOnlyExistingAttributeCombinations(boolean allowAddingOnlyExistingAttributeCombinations) {
                this.allowAddingOnlyExistingAttributeCombinations = allowAddingOnlyExistingAttributeCombinations;
            }

            public void setAllowBackInStockSubscriptions(boolean allowBackInStockSubscriptions) {
                this.allowBackInStockSubscriptions = allowBackInStockSubscriptions;
            }

            public void setAllowCustomerReviews(boolean allowCustomerReviews) {
                this.allowCustomerReviews = allowCustomerReviews;
            }

            public void setAllowedQuantities(Object allowedQuantities) {
                this.allowedQuantities = allowedQuantities;
            }

            public void setApprovedRatingSum(int approvedRatingSum) {
                this.approvedRatingSum = approvedRatingSum;
            }

            public void setApprovedTotalReviews(int approvedTotalReviews) {
                this.approvedTotalReviews = approvedTotalReviews;
            }

            /**
             * Assigns the capitalized field without this., which works because the parameter name
             * starts in lower case.
             */
            public void setAssociatedProductDetails(Object associatedProductDetails) {
                AssociatedProductDetails = associatedProductDetails;
            }

            public void setAssociatedProductIds(Object associatedProductIds) {
                this.associatedProductIds = associatedProductIds;
            }

            public void setAttributes(Object attributes) {
                this.attributes = attributes;
            }

            public void setAutomaticallyAddRequiredProducts(boolean automaticallyAddRequiredProducts) {
                this.automaticallyAddRequiredProducts = automaticallyAddRequiredProducts;
            }

            public void setAvailableEndDateTimeUtc(Object availableEndDateTimeUtc) {
                this.availableEndDateTimeUtc = availableEndDateTimeUtc;
            }

            public void setAvailableForPreOrder(boolean availableForPreOrder) {
                this.availableForPreOrder = availableForPreOrder;
            }

            public void setAvailableStartDateTimeUtc(Object availableStartDateTimeUtc) {
                this.availableStartDateTimeUtc = availableStartDateTimeUtc;
            }

            public void setBasepriceAmount(double basepriceAmount) {
                this.basepriceAmount = basepriceAmount;
            }

            public void setBasepriceBaseAmount(double basepriceBaseAmount) {
                this.basepriceBaseAmount = basepriceBaseAmount;
            }

            public void setBasepriceEnabled(boolean basepriceEnabled) {
                this.basepriceEnabled = basepriceEnabled;
            }

            public void setCallForPrice(boolean callForPrice) {
                this.callForPrice = callForPrice;
            }

            public void setCarouselquote(Object carouselquote) {
                this.carouselquote = carouselquote;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setContributor(String contributor) {
                this.contributor = contributor;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public void setCreatedOnUtc(String createdOnUtc) {
                this.createdOnUtc = createdOnUtc;
            }

            public void setCustomerEntersPrice(boolean customerEntersPrice) {
                this.customerEntersPrice = customerEntersPrice;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public void setDisableBuyButton(boolean disableBuyButton) {
                this.disableBuyButton = disableBuyButton;
            }

            public void setDisableWishlistButton(boolean disableWishlistButton) {
                this.disableWishlistButton = disableWishlistButton;
            }

            public void setDiscountIds(Object discountIds) {
                this.discountIds = discountIds;
            }

            public void setDisplayOrder(int displayOrder) {
                this.displayOrder = displayOrder;
            }

            public void setDisplayStockAvailability(boolean displayStockAvailability) {
                this.displayStockAvailability = displayStockAvailability;
            }

            public void setDisplayStockQuantity(boolean displayStockQuantity) {
                this.displayStockQuantity = displayStockQuantity;
            }

            public void setDownloadEnable(boolean downloadEnable) {
                isDownloadEnable = downloadEnable;
            }

            public void setDownloadExpirationDays(Object downloadExpirationDays) {
                this.downloadExpirationDays = downloadExpirationDays;
            }

            /**
             * Writes the field durations, pairing with getDuration.
             */
            public void setDuration(String durations) {
                this.durations = durations;
            }

            public void setDurationTypeID(int durationTypeID) {
                this.durationTypeID = durationTypeID;
            }

            public void setEpisode(Object episode) {
                this.episode = episode;
            }

            public void setEventDate(String eventDate) {
                this.eventDate = eventDate;
            }

            public void setFormatType(int formatType) {
                this.formatType = formatType;
            }

            public void setGroupedProductTypeId(int groupedProductTypeId) {
                this.groupedProductTypeId = groupedProductTypeId;
            }

            public void setGtin(Object gtin) {
                this.gtin = gtin;
            }

            public void setHasDiscountsApplied(boolean hasDiscountsApplied) {
                this.hasDiscountsApplied = hasDiscountsApplied;
            }

            public void setHasSampleDownload(boolean hasSampleDownload) {
                this.hasSampleDownload = hasSampleDownload;
            }

            public void setHasTierPrices(boolean hasTierPrices) {
                this.hasTierPrices = hasTierPrices;
            }

            public void setHasUserAgreement(boolean hasUserAgreement) {
                this.hasUserAgreement = hasUserAgreement;
            }

            public void setHeight(double height) {
                this.height = height;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Keeps the caller's list reference; the images are not carried through the parcel
             * form.
             */
            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public void setIsAddedInPlaylist(boolean isAddedInPlaylist) {
                this.isAddedInPlaylist = isAddedInPlaylist;
            }

            public void setIsAddedInWishlist(boolean isAddedInWishlist) {
                this.isAddedInWishlist = isAddedInWishlist;
            }

            public void setIsCommented(boolean isCommented) {
                this.isCommented = isCommented;
            }

            public void setIsDownload(boolean isDownload) {
                this.isDownload = isDownload;
            }

            public void setIsFeatured(boolean isFeatured) {
                this.isFeatured = isFeatured;
            }

            public void setIsFreeShipping(boolean isFreeShipping) {
                this.isFreeShipping = isFreeShipping;
            }

            public void setIsGiftCard(boolean isGiftCard) {
                this.isGiftCard = isGiftCard;
            }

            public void setIsNews(boolean isNews) {
                this.isNews = isNews;
            }

            public void setIsPinned(boolean isPinned) {
                this.isPinned = isPinned;
            }

            public void setIsPurchase(boolean isPurchase) {
                this.isPurchase = isPurchase;
            }

            public void setIsRecurring(boolean isRecurring) {
                this.isRecurring = isRecurring;
            }

            public void setIsRental(boolean isRental) {
                this.isRental = isRental;
            }

            public void setIsShipEnabled(boolean isShipEnabled) {
                this.isShipEnabled = isShipEnabled;
            }

            public void setIsSubscription(boolean isSubscription) {
                this.isSubscription = isSubscription;
            }

            public void setIsTaxExempt(boolean isTaxExempt) {
                this.isTaxExempt = isTaxExempt;
            }

            public void setIsTelecommunicationsOrBroadcastingOrElectronicServices(boolean isTelecommunicationsOrBroadcastingOrElectronicServices) {
                this.isTelecommunicationsOrBroadcastingOrElectronicServices = isTelecommunicationsOrBroadcastingOrElectronicServices;
            }

            public void setIsTopStory(boolean isTopStory) {
                this.isTopStory = isTopStory;
            }

            public void setIsUserDownload(boolean isUserDownload) {
                this.isUserDownload = isUserDownload;
            }

            public void setIsUserPurchased(boolean isUserPurchased) {
                this.isUserPurchased = isUserPurchased;
            }

            public void setLength(double length) {
                this.length = length;
            }

            /**
             * Writes the public field isLiveStreaming.
             */
            public void setLiveStreaming(boolean liveStreaming) {
                isLiveStreaming = liveStreaming;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public void setManufacturerIds(Object manufacturerIds) {
                this.manufacturerIds = manufacturerIds;
            }

            public void setManufacturerPartNumber(Object manufacturerPartNumber) {
                this.manufacturerPartNumber = manufacturerPartNumber;
            }

            public void setMaxNumberOfDownloads(int maxNumberOfDownloads) {
                this.maxNumberOfDownloads = maxNumberOfDownloads;
            }

            public void setMaximumCustomerEnteredPrice(double maximumCustomerEnteredPrice) {
                this.maximumCustomerEnteredPrice = maximumCustomerEnteredPrice;
            }

            public void setMenuTypeId(int menuTypeId) {
                this.menuTypeId = menuTypeId;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setMetaDescription(Object metaDescription) {
                this.metaDescription = metaDescription;
            }

            public void setMetaKeywords(Object metaKeywords) {
                this.metaKeywords = metaKeywords;
            }

            public void setMetaTitle(Object metaTitle) {
                this.metaTitle = metaTitle;
            }

            public void setMinStockQuantity(int minStockQuantity) {
                this.minStockQuantity = minStockQuantity;
            }

            public void setMinimumCustomerEnteredPrice(double minimumCustomerEnteredPrice) {
                this.minimumCustomerEnteredPrice = minimumCustomerEnteredPrice;
            }

            public void setNotApprovedRatingSum(int notApprovedRatingSum) {
                this.notApprovedRatingSum = notApprovedRatingSum;
            }

            public void setNotApprovedTotalReviews(int notApprovedTotalReviews) {
                this.notApprovedTotalReviews = notApprovedTotalReviews;
            }

            public void setNotifyAdminForQuantityBelow(int notifyAdminForQuantityBelow) {
                this.notifyAdminForQuantityBelow = notifyAdminForQuantityBelow;
            }

            public void setOccassion(Object occassion) {
                this.occassion = occassion;
            }

            public void setOldPrice(double oldPrice) {
                this.oldPrice = oldPrice;
            }

            public void setOnelinequote(String onelinequote) {
                this.onelinequote = onelinequote;
            }

            public void setOptionalTitle(Object optionalTitle) {
                this.optionalTitle = optionalTitle;
            }

            public void setOrderMaximumQuantity(int orderMaximumQuantity) {
                this.orderMaximumQuantity = orderMaximumQuantity;
            }

            public void setOrderMinimumQuantity(int orderMinimumQuantity) {
                this.orderMinimumQuantity = orderMinimumQuantity;
            }

            /**
             * Writes the capitalized IsPaid field that isPaid reads.
             */
            public void setPaid(boolean paid) {
                IsPaid = paid;
            }

            public void setParentGroupedProductId(int parentGroupedProductId) {
                this.parentGroupedProductId = parentGroupedProductId;
            }

            public void setPlayInSequence(boolean playInSequence) {
                this.playInSequence = playInSequence;
            }

            public void setPreOrderAvailabilityStartDateTimeUtc(Object preOrderAvailabilityStartDateTimeUtc) {
                this.preOrderAvailabilityStartDateTimeUtc = preOrderAvailabilityStartDateTimeUtc;
            }

            public void setPreviewContentUrl(Object previewContentUrl) {
                this.previewContentUrl = previewContentUrl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriority(Object priority) {
                this.priority = priority;
            }

            public void setProductContantType(int productContantType) {
                this.productContantType = productContantType;
            }

            public void setProductCost(double productCost) {
                this.productCost = productCost;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setProductTypeId(int productTypeId) {
                this.productTypeId = productTypeId;
            }

            public void setPublished(boolean published) {
                this.published = published;
            }

            public void setRecurringCycleLength(int recurringCycleLength) {
                this.recurringCycleLength = recurringCycleLength;
            }

            public void setRecurringTotalCycles(int recurringTotalCycles) {
                this.recurringTotalCycles = recurringTotalCycles;
            }

            public void setRentalPriceLength(int rentalPriceLength) {
                this.rentalPriceLength = rentalPriceLength;
            }

            public void setRequireOtherProducts(boolean requireOtherProducts) {
                this.requireOtherProducts = requireOtherProducts;
            }

            public void setRoleIds(Object roleIds) {
                this.roleIds = roleIds;
            }

            public void setSeName(Object seName) {
                this.seName = seName;
            }

            public void setShipSeparately(boolean shipSeparately) {
                this.shipSeparately = shipSeparately;
            }

            public void setShowOnHomePage(boolean showOnHomePage) {
                this.showOnHomePage = showOnHomePage;
            }

            public void setSku(Object sku) {
                this.sku = sku;
            }

            public void setSpecialPrice(Object specialPrice) {
                this.specialPrice = specialPrice;
            }

            public void setSpecialPriceEndDateTimeUtc(Object specialPriceEndDateTimeUtc) {
                this.specialPriceEndDateTimeUtc = specialPriceEndDateTimeUtc;
            }

            public void setSpecialPriceStartDateTimeUtc(Object specialPriceStartDateTimeUtc) {
                this.specialPriceStartDateTimeUtc = specialPriceStartDateTimeUtc;
            }

            public void setStockQuantity(int stockQuantity) {
                this.stockQuantity = stockQuantity;
            }

            public void setStoreIds(Object storeIds) {
                this.storeIds = storeIds;
            }

            public void setStreamingurl(Object streamingurl) {
                this.streamingurl = streamingurl;
            }

            public void setSubClip(Object subClip) {
                this.subClip = subClip;
            }

            public void setSubscriptionType(String subscriptionType) {
                this.subscriptionType = subscriptionType;
            }

            public void setSubscriptionTypeId(int subscriptionTypeId) {
                this.subscriptionTypeId = subscriptionTypeId;
            }

            public void setTags(List<?> tags) {
                this.tags = tags;
            }

            public void setTopStoryExpiration(Object topStoryExpiration) {
                this.topStoryExpiration = topStoryExpiration;
            }

            public void setTotalDuration(int totalDuration) {
                this.totalDuration = totalDuration;
            }

            public void setTranscript(String transcript) {
                this.transcript = transcript;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setUnlimitedDownloads(boolean unlimitedDownloads) {
                this.unlimitedDownloads = unlimitedDownloads;
            }

            public void setUpdatedOnUtc(String updatedOnUtc) {
                this.updatedOnUtc = updatedOnUtc;
            }

            public void setUseMultipleWarehouses(boolean useMultipleWarehouses) {
                this.useMultipleWarehouses = useMultipleWarehouses;
            }

            public void setVendorId(int vendorId) {
                this.vendorId = vendorId;
            }

            public void setVenue(Object venue) {
                this.venue = venue;
            }

            public void setVisibleIndividually(boolean visibleIndividually) {
                this.visibleIndividually = visibleIndividually;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setWidth(double width) {
                this.width = width;
            }

            public void setWriteUp(String writeUp) {
                this.writeUp = writeUp;
            }

            //Parcelable
            protected ProductBean(Parcel in) {
                // Rebuilds a product by reading every parcelled value in the order writeToParcel
                // writes it, starting with four ints and then the id string. Parcel reads are
                // positional: if a writeInt were added before the id write without a matching read
                // here, readString would start at that int instead of the id and every later value
                // would be off by one. The Object fields, images and tags are not read and stay
                // null.
                productContantType = in.readInt();
                subscriptionTypeId = in.readInt();
                productTypeId = in.readInt();
                groupedProductTypeId = in.readInt();
                id = in.readString();
                // Each flag is restored as true when its byte is non-zero; the writer only emits 1
                // or 0.
                visibleIndividually = in.readByte() != 0;
                mainTitle = in.readString();
                writeUp = in.readString();
                transcript = in.readString();
                showOnHomePage = in.readByte() != 0;
                allowCustomerReviews = in.readByte() != 0;
                approvedRatingSum = in.readInt();
                notApprovedRatingSum = in.readInt();
                approvedTotalReviews = in.readInt();
                notApprovedTotalReviews = in.readInt();
                isGiftCard = in.readByte() != 0;
                requireOtherProducts = in.readByte() != 0;
                automaticallyAddRequiredProducts = in.readByte() != 0;
                isDownload = in.readByte() != 0;
                unlimitedDownloads = in.readByte() != 0;
                maxNumberOfDownloads = in.readInt();
                hasSampleDownload = in.readByte() != 0;
                hasUserAgreement = in.readByte() != 0;
                isRecurring = in.readByte() != 0;
                recurringCycleLength = in.readInt();
                recurringTotalCycles = in.readInt();
                isRental = in.readByte() != 0;
                rentalPriceLength = in.readInt();
                isShipEnabled = in.readByte() != 0;
                isFreeShipping = in.readByte() != 0;
                shipSeparately = in.readByte() != 0;
                // Doubles are read back exactly as written, for example 4.75 stays 4.75.
                additionalShippingCharge = in.readDouble();
                isTaxExempt = in.readByte() != 0;
                isTelecommunicationsOrBroadcastingOrElectronicServices = in.readByte() != 0;
                useMultipleWarehouses = in.readByte() != 0;
                stockQuantity = in.readInt();
                displayStockAvailability = in.readByte() != 0;
                displayStockQuantity = in.readByte() != 0;
                minStockQuantity = in.readInt();
                notifyAdminForQuantityBelow = in.readInt();
                allowBackInStockSubscriptions = in.readByte() != 0;
                orderMinimumQuantity = in.readInt();
                orderMaximumQuantity = in.readInt();
                allowAddingOnlyExistingAttributeCombinations = in.readByte() != 0;
                disableBuyButton = in.readByte() != 0;
                disableWishlistButton = in.readByte() != 0;
                availableForPreOrder = in.readByte() != 0;
                callForPrice = in.readByte() != 0;
                // Three doubles in the order price, oldPrice, productCost; swapping two reads
                // would silently swap the values, since all three share one type.
                price = in.readDouble();
                oldPrice = in.readDouble();
                productCost = in.readDouble();
                customerEntersPrice = in.readByte() != 0;
                minimumCustomerEnteredPrice = in.readDouble();
                maximumCustomerEnteredPrice = in.readDouble();
                basepriceEnabled = in.readByte() != 0;
                basepriceAmount = in.readDouble();
                basepriceBaseAmount = in.readDouble();
                hasTierPrices = in.readByte() != 0;
                hasDiscountsApplied = in.readByte() != 0;
                weight = in.readDouble();
                length = in.readDouble();
                width = in.readDouble();
                height = in.readDouble();
                displayOrder = in.readInt();
                published = in.readByte() != 0;
                deleted = in.readByte() != 0;
                // Strings can be null on the writing side; readString then returns null here.
                createdOnUtc = in.readString();
                updatedOnUtc = in.readString();
                productType = in.readString();
                parentGroupedProductId = in.readInt();
                vendorId = in.readInt();
                onelinequote = in.readString();
                // Fills durations, the field behind getDuration.
                durations = in.readString();
                durationTypeID = in.readInt();
                totalDuration = in.readInt();
                isPinned = in.readByte() != 0;
                playInSequence = in.readByte() != 0;
                formatType = in.readInt();
                typeId = in.readInt();
                isFeatured = in.readByte() != 0;
                isNews = in.readByte() != 0;
                isTopStory = in.readByte() != 0;
                // Restores the flag that has no accessor in this class; it still takes a slot in
                // the sequence, so removing it on one side only shifts every later value.
                isFavorite = in.readByte() != 0;
                isPurchase = in.readByte() != 0;
                isSubscription = in.readByte() != 0;
                subscriptionType = in.readString();
                isUserDownload = in.readByte() != 0;
                isUserPurchased = in.readByte() != 0;
                isCommented = in.readByte() != 0;
                isAddedInPlaylist = in.readByte() != 0;
                isAddedInWishlist = in.readByte() != 0;
                // Fills the capitalized IsPaid field read by isPaid.
                IsPaid = in.readByte() != 0;
                // Restores the public flags directly, the same fields that outside code may
                // assign.
                isLiveStreaming = in.readByte() != 0;
                menuTypeId = in.readInt();
                isAddToWishlistEnable = in.readByte() != 0;
                isAddToPlaylistEnable = in.readByte() != 0;
                isDownloadEnable = in.readByte() != 0;
                // Last read; it must match the final writeString in writeToParcel.
                message = in.readString();
            }

            /**
             * Rebuilds products through the protected constructor when a parcel read is given this
             * creator; newArray returns a null-filled array of the requested size.
             */
            public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel in) {
                    return new ProductBean(in);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };

            /**
             * Writes the parcelled fields in the same fixed order the constructor reads them;
             * flags is not consulted. Any added field needs a write here and a read at the same
             * position in the constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(productContantType);
                dest.writeInt(subscriptionTypeId);
                dest.writeInt(productTypeId);
                dest.writeInt(groupedProductTypeId);
                // writeString accepts null, so a product with no id is written without error and
                // rebuilt with a null id.
                dest.writeString(id);
                dest.writeByte((byte) (visibleIndividually ? 1 : 0));
                dest.writeString(mainTitle);
                dest.writeString(writeUp);
                dest.writeString(transcript);

                // Booleans go out as single bytes, 1 for true and 0 for false; counts and limits
                // go out as ints.
                dest.writeByte((byte) (showOnHomePage ? 1 : 0));
                dest.writeByte((byte) (allowCustomerReviews ? 1 : 0));
                dest.writeInt(approvedRatingSum);
                dest.writeInt(notApprovedRatingSum);
                dest.writeInt(approvedTotalReviews);
                dest.writeInt(notApprovedTotalReviews);
                dest.writeByte((byte) (isGiftCard ? 1 : 0));
                dest.writeByte((byte) (requireOtherProducts ? 1 : 0));
                dest.writeByte((byte) (automaticallyAddRequiredProducts ? 1 : 0));
                dest.writeByte((byte) (isDownload ? 1 : 0));
                dest.writeByte((byte) (unlimitedDownloads ? 1 : 0));
                dest.writeInt(maxNumberOfDownloads);
                dest.writeByte((byte) (hasSampleDownload ? 1 : 0));
                dest.writeByte((byte) (hasUserAgreement ? 1 : 0));
                dest.writeByte((byte) (isRecurring ? 1 : 0));
                dest.writeInt(recurringCycleLength);
                dest.writeInt(recurringTotalCycles);
                dest.writeByte((byte) (isRental ? 1 : 0));
                dest.writeInt(rentalPriceLength);
                dest.writeByte((byte) (isShipEnabled ? 1 : 0));
                dest.writeByte((byte) (isFreeShipping ? 1 : 0));
                dest.writeByte((byte) (shipSeparately ? 1 : 0));
                // Doubles are written at full precision, so price and size values come back
                // unchanged.
                dest.writeDouble(additionalShippingCharge);
                dest.writeByte((byte) (isTaxExempt ? 1 : 0));
                dest.writeByte((byte) (isTelecommunicationsOrBroadcastingOrElectronicServices ? 1 : 0));
                dest.writeByte((byte) (useMultipleWarehouses ? 1 : 0));
                dest.writeInt(stockQuantity);
                dest.writeByte((byte) (displayStockAvailability ? 1 : 0));
                dest.writeByte((byte) (displayStockQuantity ? 1 : 0));
                dest.writeInt(minStockQuantity);
                dest.writeInt(notifyAdminForQuantityBelow);
                dest.writeByte((byte) (allowBackInStockSubscriptions ? 1 : 0));
                dest.writeInt(orderMinimumQuantity);
                dest.writeInt(orderMaximumQuantity);
                dest.writeByte((byte) (allowAddingOnlyExistingAttributeCombinations ? 1 : 0));
                dest.writeByte((byte) (disableBuyButton ? 1 : 0));
                dest.writeByte((byte) (disableWishlistButton ? 1 : 0));
                dest.writeByte((byte) (availableForPreOrder ? 1 : 0));
                dest.writeByte((byte) (callForPrice ? 1 : 0));
                // Same three-double order as the constructor: price, oldPrice, productCost.
                dest.writeDouble(price);
                dest.writeDouble(oldPrice);
                dest.writeDouble(productCost);
                dest.writeByte((byte) (customerEntersPrice ? 1 : 0));
                dest.writeDouble(minimumCustomerEnteredPrice);
                dest.writeDouble(maximumCustomerEnteredPrice);
                dest.writeByte((byte) (basepriceEnabled ? 1 : 0));
                dest.writeDouble(basepriceAmount);
                dest.writeDouble(basepriceBaseAmount);
                dest.writeByte((byte) (hasTierPrices ? 1 : 0));
                dest.writeByte((byte) (hasDiscountsApplied ? 1 : 0));
                dest.writeDouble(weight);
                dest.writeDouble(length);
                dest.writeDouble(width);
                dest.writeDouble(height);
                dest.writeInt(displayOrder);
                dest.writeByte((byte) (published ? 1 : 0));
                dest.writeByte((byte) (deleted ? 1 : 0));
                dest.writeString(createdOnUtc);
                dest.writeString(updatedOnUtc);
                dest.writeString(productType);
                dest.writeInt(parentGroupedProductId);
                dest.writeInt(vendorId);
                dest.writeString(onelinequote);
                // durations is written from the field directly, not through getDuration.
                dest.writeString(durations);
                dest.writeInt(durationTypeID);
                dest.writeInt(totalDuration);
                dest.writeByte((byte) (isPinned ? 1 : 0));
                dest.writeByte((byte) (playInSequence ? 1 : 0));
                dest.writeInt(formatType);
                dest.writeInt(typeId);
                dest.writeByte((byte) (isFeatured ? 1 : 0));
                dest.writeByte((byte) (isNews ? 1 : 0));
                dest.writeByte((byte) (isTopStory ? 1 : 0));
                // Writes the accessor-less isFavorite flag at the same position the constructor
                // reads it.
                dest.writeByte((byte) (isFavorite ? 1 : 0));
                dest.writeByte((byte) (isPurchase ? 1 : 0));
                dest.writeByte((byte) (isSubscription ? 1 : 0));
                dest.writeString(subscriptionType);
                dest.writeByte((byte) (isUserDownload ? 1 : 0));
                dest.writeByte((byte) (isUserPurchased ? 1 : 0));
                dest.writeByte((byte) (isCommented ? 1 : 0));
                dest.writeByte((byte) (isAddedInPlaylist ? 1 : 0));
                dest.writeByte((byte) (isAddedInWishlist ? 1 : 0));
                // Writes IsPaid, then the public isLiveStreaming flag, as a byte each.
                dest.writeByte((byte) (IsPaid ? 1 : 0));
                dest.writeByte((byte) (isLiveStreaming ? 1 : 0));
                dest.writeInt(menuTypeId);
                dest.writeByte((byte) (isAddToWishlistEnable ? 1 : 0));
                dest.writeByte((byte) (isAddToPlaylistEnable ? 1 : 0));
                dest.writeByte((byte) (isDownloadEnable ? 1 : 0));
                // Final write; the constructor's last readString consumes it.
                dest.writeString(message);
            }

            /**
             * Returns 0 because the product's flattened form contains no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Image record for a product. It is not Parcelable, so the product's parcel form
             * leaves the images list out entirely.
             */
            public static class ImagesBean {

                /**
                 * Numeric image id, unlike the text ids used by the other records here.
                 */
                private int id;
                /**
                 * Plain int order value; nothing here sorts images by it.
                 */
                private int position;
                /**
                 * Stored as given; nothing here checks or resolves the value.
                 */
                private String src;
                private String attachment;
                /**
                 * Capitalized field, read through getProductPictureTypeId and written through
                 * setProductPictureTypeId.
                 */
                private int ProductPictureTypeId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public String getSrc() {
                    return src;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public String getAttachment() {
                    return attachment;
                }

                public void setAttachment(String attachment) {
                    this.attachment = attachment;
                }

                public int getProductPictureTypeId() {
                    return ProductPictureTypeId;
                }

                /**
                 * Assigns the capitalized field without this., which works because the parameter
                 * name differs in case.
                 */
                public void setProductPictureTypeId(int productPictureTypeId) {
                    ProductPictureTypeId = productPictureTypeId;
                }
            }
        }
    }
}
