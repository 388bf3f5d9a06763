/*
 * Holds a customer profile response as plain data: a list of customer records. Each record carries
 * account flags, contact and device details, two address records, gifts and a subscription. There
 * are no constructors with arguments, so values arrive only through setters or through reflective
 * mapping onto the private fields. Any such mapper must match the field names exactly, including
 * their mixed case. The only logic is in CustomersBean: hasPhoneNumber gates getFullPhoneNumber,
 * hasGifts checks the gift list, and the nested SubscriptionBean adds a payment mode and a
 * readable toString to the package-level subscription type.
 */
package com.app.timelesstoday.models.respmodels;

import android.text.TextUtils;

import com.app.timelesstoday.utils.CollectionUtils;

import java.util.List;

public class ProfileDetailResp {
    /**
     * Null until set. The getter and setter pass the reference straight through, so the list
     * returned is the same instance that was stored.
     */
    private List<CustomersBean> customers;

    public List<CustomersBean> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomersBean> customers) {
        this.customers = customers;
    }

    /**
     * One customer record. Almost every member is a plain accessor. The exceptions are
     * getFullPhoneNumber, hasPhoneNumber and hasGifts, which read PhoneCountryCode, PhoneNumber
     * and Gifts.
     */
    public static class CustomersBean {
        /**
         * PhoneCountryCode and PhoneNumber start with capitals, unlike most other fields, and
         * hasPhoneNumber reads them together. Neither has a setter here, so they are filled only
         * by reflective mapping.
         */
        private String PhoneCountryCode;
        private String PhoneNumber;
        private boolean active;
        /**
         * admin_comment, last_ip_address, last_name, system_name and userpassword are typed
         * Object. Whatever value lands there must be checked and cast by the caller before it is
         * used as text.
         */
        private Object admin_comment;
        private BillingAddressBean billing_address;
        private String created_on_utc;
        private boolean deleted;
        private String devicetoken;
        /**
         * devicetype and socialIdType are plain ints, so they read as 0 when never set.
         */
        private int devicetype;
        private String email;
        private String first_name;
        private boolean has_shopping_cart_items;
        private String id;
        private boolean is_system_account;
        private boolean is_tax_exempt;
        private String last_activity_date_utc;
        private Object last_ip_address;
        private String last_login_date_utc;
        /**
         * last_name is Object while first_name is String, so building a full name needs a type
         * check or String.valueOf on this one.
         */
        private Object last_name;
        private ShippingAddressBean shipping_address;
        private String socialId;
        private int socialIdType;
        private Object system_name;
        private Object userpassword;
        private String username;
        /**
         * addresses, role_ids and shopping_cart_items are wildcard lists, so their elements come
         * back as Object and need casting.
         */
        private List<?> addresses;
        private List<?> role_ids;
        private List<?> shopping_cart_items;
        /**
         * Gifts is capitalised like the phone fields. hasGifts reads it and setGifts writes it.
         */
        private List<GiftResp> Gifts;
        private SubscriptionBean subscription;

        public List<?> getAddresses() {
            return addresses;
        }

        public Object getAdmin_comment() {
            return admin_comment;
        }

        public BillingAddressBean getBilling_address() {
            return billing_address;
        }

        /**
         * Returns the bare PhoneNumber with no country code and no emptiness check. It can
         * therefore return null or an empty string in cases where getFullPhoneNumber would return
         * null.
         */
        public String getCarrierNumber() {
            return PhoneNumber;
        }

        public String getCreated_on_utc() {
            return created_on_utc;
        }

        public String getDevicetoken() {
            return devicetoken;
        }

        public int getDevicetype() {
            return devicetype;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        /**
         * Joins country code and number with no separator: code "44" and number "7000000" give
         * "447000000". Any prefix sign inside the code passes through unchanged. When
         * hasPhoneNumber is false it returns null, so a number without a code never yields a
         * partial string.
         */
        public String getFullPhoneNumber() {
            if (hasPhoneNumber())
                return PhoneCountryCode + PhoneNumber;
            else
                return null;

        }

        /**
         * Returns the stored list as it is, which may be null. Unlike SignUpResp.getGifts, it does
         * not substitute an empty list, so check hasGifts first.
         */
        public List<GiftResp> getGifts() {
            return Gifts;
        }

        public String getId() {
            return id;
        }

        public String getLast_activity_date_utc() {
            return last_activity_date_utc;
        }

        public Object getLast_ip_address() {
            return last_ip_address;
        }

        public String getLast_login_date_utc() {
            return last_login_date_utc;
        }

        public Object getLast_name() {
            return last_name;
        }

        public String getPhoneCountryCode() {
            return PhoneCountryCode;
        }

        public List<?> getRole_ids() {
            return role_ids;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public List<?> getShopping_cart_items() {
            return shopping_cart_items;
        }

        public String getSocialId() {
            return socialId;
        }

        public int getSocialIdType() {
            return socialIdType;
        }

        public SubscriptionBean getSubscription() {
            return subscription;
        }

        public Object getSystem_name() {
            return system_name;
        }

        public String getUsername() {
            return username;
        }

        public Object getUserpassword() {
            return userpassword;
        }

        /**
         * True only when CollectionUtils.isNotEmpty reports the Gifts list as non-empty.
         */
        public boolean hasGifts() {
            return CollectionUtils.isNotEmpty(Gifts);
        }

        /**
         * Both parts must be non-empty by TextUtils.isEmpty, which treats null and "" alike. For
         * example, code "44" with number "" gives false, and so does a null code with any number.
         */
        public boolean hasPhoneNumber() {
            return !TextUtils.isEmpty(PhoneCountryCode) && !TextUtils.isEmpty(PhoneNumber);
        }

        public boolean isActive() {
            return active;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public boolean isHas_shopping_cart_items() {
            return has_shopping_cart_items;
        }

        public boolean isIs_system_account() {
            return is_system_account;
        }

        public boolean isIs_tax_exempt() {
            return is_tax_exempt;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setAddresses(List<?> addresses) {
            this.addresses = addresses;
        }

        public void setAdmin_comment(Object admin_comment) {
            this.admin_comment = admin_comment;
        }

        public void setBilling_address(BillingAddressBean billing_address) {
            this.billing_address = billing_address;
        }

        public void setCreated_on_utc(String created_on_utc) {
            this.created_on_utc = created_on_utc;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setDevicetoken(String devicetoken) {
            this.devicetoken = devicetoken;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        /**
         * The parameter name differs from the field only in case, so the field is assigned without
         * this.
         */
        public void setGifts(List<GiftResp> gifts) {
            Gifts = gifts;
        }

        public void setHas_shopping_cart_items(boolean has_shopping_cart_items) {
            this.has_shopping_cart_items = has_shopping_cart_items;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_system_account(boolean is_system_account) {
            this.is_system_account = is_system_account;
        }

        public void setIs_tax_exempt(boolean is_tax_exempt) {
            this.is_tax_exempt = is_tax_exempt;
        }

        public void setLast_activity_date_utc(String last_activity_date_utc) {
            this.last_activity_date_utc = last_activity_date_utc;
        }

        public void setLast_ip_address(Object last_ip_address) {
            this.last_ip_address = last_ip_address;
        }

        public void setLast_login_date_utc(String last_login_date_utc) {
            this.last_login_date_utc = last_login_date_utc;
        }

        public void setLast_name(Object last_name) {
            this.last_name = last_name;
        }

        public void setRole_ids(List<?> role_ids) {
            this.role_ids = role_ids;
        }

        public void setShipping_address(ShippingAddressBean shipping_address) {
            this.shipping_address = shipping_address;
        }

        public void setShopping_cart_items(List<?> shopping_cart_items) {
            this.shopping_cart_items = shopping_cart_items;
        }

        public void setSocialId(String socialId) {
            this.socialId = socialId;
        }

        public void setSocialIdType(int socialIdType) {
            this.socialIdType = socialIdType;
        }

        public void setSubscription(SubscriptionBean subscription) {
            this.subscription = subscription;
        }

        public void setSystem_name(Object system_name) {
            this.system_name = system_name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserpassword(Object userpassword) {
            this.userpassword = userpassword;
        }



        /**
         * Shipping address record with exactly the same fields as BillingAddressBean. A field
         * added to one is absent from the other unless it is added there too.
         */
        public static class ShippingAddressBean {
            private String address1;
            private String address2;
            private String city;
            private String company;
            /**
             * country, country_id, customer_attributes, province and state_province_id are typed
             * Object, so their values need a check and cast before use.
             */
            private Object country;
            private Object country_id;
            private String created_on_utc;
            private Object customer_attributes;
            private String email;
            private String fax_number;
            private String first_name;
            private String id;
            private String last_name;
            private String phone_number;
            private Object province;
            private Object state_province_id;
            /**
             * Kept as a String, so leading zeros and letters in a postal code survive.
             */
            private String zip_postal_code;

            public String getAddress1() {
                return address1;
            }

            public String getAddress2() {
                return address2;
            }

            public String getCity() {
                return city;
            }

            public String getCompany() {
                return company;
            }

            public Object getCountry() {
                return country;
            }

            public Object getCountry_id() {
                return country_id;
            }

            public String getCreated_on_utc() {
                return created_on_utc;
            }

            public Object getCustomer_attributes() {
                return customer_attributes;
            }

            public String getEmail() {
                return email;
            }

            public String getFax_number() {
                return fax_number;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getId() {
                return id;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public Object getProvince() {
                return province;
            }

            public Object getState_province_id() {
                return state_province_id;
            }

            public String getZip_postal_code() {
                return zip_postal_code;
            }

            public void setAddress1(String address1) {
                this.address1 = address1;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public void setCountry_id(Object country_id) {
                this.country_id = country_id;
            }

            public void setCreated_on_utc(String created_on_utc) {
                this.created_on_utc = created_on_utc;
            }

            public void setCustomer_attributes(Object customer_attributes) {
                this.customer_attributes = customer_attributes;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFax_number(String fax_number) {
                this.fax_number = fax_number;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public void setState_province_id(Object state_province_id) {
                this.state_province_id = state_province_id;
            }

            public void setZip_postal_code(String zip_postal_code) {
                this.zip_postal_code = zip_postal_code;
            }
        }

        /**
         * Billing address record with the same fields and accessors as ShippingAddressBean. The
         * two types share a shape but cannot be used in place of each other.
         */
        public static class BillingAddressBean {
            private String address1;
            private String address2;
            private String city;
            private String company;
            /**
             * As in the shipping address, these Object-typed fields need a check and cast before
             * use.
             */
            private Object country;
            private Object country_id;
            private String created_on_utc;
            private Object customer_attributes;
            private String email;
            private String fax_number;
            private String first_name;
            private String id;
            private String last_name;
            private String phone_number;
            private Object province;
            private Object state_province_id;
            private String zip_postal_code;

            public String getAddress1() {
                return address1;
            }

            public String getAddress2() {
                return address2;
            }

            public String getCity() {
                return city;
            }

            public String getCompany() {
                return company;
            }

            public Object getCountry() {
                return country;
            }

            public Object getCountry_id() {
                return country_id;
            }

            public String getCreated_on_utc() {
                return created_on_utc;
            }

            public Object getCustomer_attributes() {
                return customer_attributes;
            }

            public String getEmail() {
                return email;
            }

            public String getFax_number() {
                return fax_number;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getId() {
                return id;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public Object getProvince() {
                return province;
            }

            public Object getState_province_id() {
                return state_province_id;
            }

            public String getZip_postal_code() {
                return zip_postal_code;
            }

            public void setAddress1(String address1) {
                this.address1 = address1;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setCountry(Object country) {
                this.country = country;
            }

            public void setCountry_id(Object country_id) {
                this.country_id = country_id;
            }

            public void setCreated_on_utc(String created_on_utc) {
                this.created_on_utc = created_on_utc;
            }

            public void setCustomer_attributes(Object customer_attributes) {
                this.customer_attributes = customer_attributes;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFax_number(String fax_number) {
                this.fax_number = fax_number;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public void setState_province_id(Object state_province_id) {
                this.state_province_id = state_province_id;
            }

            public void setZip_postal_code(String zip_postal_code) {
                this.zip_postal_code = zip_postal_code;
            }
        }

        /**
         * Extends the package-level SubscriptionBean of the same simple name. Inside CustomersBean
         * this nested type shadows that name, so the superclass has to be written fully qualified.
         */
        public static class SubscriptionBean extends com.app.timelesstoday.models.respmodels.SubscriptionBean {
            /**
             * Boxed Integer, so it stays null when never set and getPaymentMode can return null.
             * Unboxing that null into an int throws NullPointerException.
             */
            protected Integer PaymentMode;

            public Integer getPaymentMode() {
                return PaymentMode;
            }

            @Override
            public String toString() {
                // Builds one line from the fields inherited from the superclass plus PaymentMode.
                // The autorenewable field is printed under the label IsAutorenewable. Null values
                // appear as the text null because of string concatenation.
                return "Subscription{" +
                        "Name='" + Name + '\'' +
                        ", Price='" + Price + '\'' +
                        ", Id=" + Id +
                        ", Detail='" + Detail + '\'' +
                        ", RenewalMessage='" + RenewalMessage + '\'' +
                        ", RenewalDate='" + RenewalDate + '\'' +
                        ", IsSelected=" + IsSelected +
                        ", IsAutorenewable=" + autorenewable +
                        ", PaymentMode=" + PaymentMode +
                        '}';
            }
        }
    }
}
