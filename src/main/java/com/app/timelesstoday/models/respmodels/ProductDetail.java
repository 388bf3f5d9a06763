/*
 * Holds a product response: a list of product records, each with title, text, media, pricing,
 * stock, shipping, download, subscription and per-user flags, plus nested download and image
 * holders. ProductDetail and ProductsBean implement Android's Parcelable, so the data can be
 * flattened into a Parcel and rebuilt from it. The outer object writes its list with
 * writeTypedList and reads it back with createTypedArrayList, which calls ProductsBean.CREATOR
 * once per element. Each ProductsBean writes 95 String and primitive values in a fixed order, and
 * its Parcel constructor reads them back in that same order, so the two methods must always change
 * together. The 37 fields typed Object, List or nested bean are never written, so they are null on
 * a rebuilt copy.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wrapper whose only state is the product list. Its only declared constructor takes a Parcel, so
 * Java adds no no-argument constructor, and code outside the package or subclasses gets instances
 * from CREATOR.
 */
public class ProductDetail implements Parcelable {
    /**
     * May be null, both before it is set and after a null list was parcelled. The getter and
     * setter pass this exact reference in and out without copying, so changes made through any
     * holder of the list show up here and in what writeToParcel sends.
     */
    private List<ProductsBean> products;

    /**
     * Reads the products list, matching writeToParcel, which writes it. The two must stay in step.
     * A null list written by the sender reads back as null.
     */
    protected ProductDetail(Parcel in) {
        // createTypedArrayList first reads the size, then builds each element through
        // ProductsBean.CREATOR, so each element's layout is the one in the ProductsBean Parcel
        // constructor. A null entry inside the list comes back as null.
        products = in.createTypedArrayList(ProductsBean.CREATOR);
    }

    /**
     * Android finds this field by its exact name when it unparcels a ProductDetail, so the name,
     * the public static final modifiers and the Creator type must stay as they are.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly what writeToParcel
            // wrote, starting at the Parcel's current read position.
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            // Returns an array of the requested size holding only nulls; Parcel fills the slots
            // itself when it reads a typed array.
            return new ProductDetail[size];
        }
    };

    /**
     * Returns the stored reference itself, which may be null, so callers must check before
     * iterating.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Keeps the caller's list by reference. Adding to that list later also changes this object and
     * what the next writeToParcel call sends. Null is accepted and is parcelled as a null list.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        // Zero means no special contents. Nothing parcelled by this class or ProductsBean is a
        // file descriptor; every value is a String, a primitive or a nested ProductsBean.
        return 0;
    }

    /**
     * Writes the products list, which the Parcel constructor reads back in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList puts the list size first and then writes each ProductsBean through that
        // element's writeToParcel. So only the 95 values each ProductsBean writes reach the
        // receiver, and its Object, List and nested-bean fields do not.
        dest.writeTypedList(products);
    }

    /**
     * One product record. Only the String and primitive fields cross a Parcel. Nothing in this
     * class checks one field against another, so pairs such as orderMinimumQuantity 5 and
     * orderMaximumQuantity 2, or a price below oldPrice, are stored and parcelled exactly as
     * given.
     */
    public static class ProductsBean implements Parcelable {

        /**
         * A String, unlike the int id of ImagesBean. It may be null, and writeString and
         * readString carry a null through the Parcel unchanged.
         */
        private String id;
        /**
         * Each boolean crosses the Parcel as one byte: true is written as 1, false as 0, and any
         * nonzero byte reads back as true.
         */
        private boolean visibleIndividually;
        private String mainTitle;
        private String optionalTitle;
        private String writeUp;
        private String sharingUrl;
        /**
         * Declared after id but written and read first. The Parcel layout follows the order in
         * writeToParcel, not the order of these declarations.
         */
        private int productContantType;
        /**
         * The Object fields from here through previewContentUrl are not written to the Parcel, so
         * they are null in a copy rebuilt from one. Their runtime type is whatever the code that
         * set them chose.
         */
        private Object carouselquote;
        private Object onelinequote;
        private Object occassion;
        private Object city;
        private Object country;
        private Object contributor;
        private Object subClip;
        private Object episode;
        private Object venue;
        private Object previewContentUrl;
        /**
         * An int, separate from the String durations below. The two are set and parcelled
         * independently, and no conversion between them happens here.
         */
        private int duration;
        private String durations;
        /**
         * Object typed and not parcelled, like the other Object fields.
         */
        private Object streamingurl;
        private boolean isPinned;
        private boolean playInSequence;
        private String transcript;
        /**
         * Object typed and not parcelled, unlike duration and durations, which both cross the
         * Parcel.
         */
        private Object totalDuration;
        /**
         * The only double field, written with writeDouble, so a fractional value such as 12.5
         * survives the Parcel intact. oldPrice and productCost are ints and can hold only whole
         * numbers.
         */
        private double price;
        private String seName;
        /**
         * Capitalised, unlike its neighbours, while its getter and setter use the usual camel-case
         * names. This list and the other wildcard lists hold elements of unchecked type, and none
         * of them is parcelled.
         */
        private List<?> AssociatedProductDetails;
        private List<?> associatedProductIds;
        private List<?> attributes;
        /**
         * An int, so a value like 9.99 can only be stored after the caller narrows it, for example
         * (int) 9.99, which gives 9.
         */
        private int oldPrice;
        private Object gtin;
        private Object sku;
        private String eventDate;
        private boolean isFeatured;
        private boolean isNews;
        private boolean isTopStory;
        private boolean isFavorite;
        private boolean isPurchase;
        private boolean isUserDownload;
        private boolean isUserPurchased;
        private boolean isCommented;
        private boolean isAddedInPlaylist;
        private boolean isAddedInWishlist;
        private int subscriptionTypeId;
        private boolean isSubscription;
        private int vendorId;
        private String subscriptionType;
        private int typeId;
        private int formatType;
        /**
         * Capitalised field name; its accessors are isIsPaid and setIsPaid.
         */
        private boolean IsPaid;
        private int menuTypeId;
        private int productTypeId;
        private int parentGroupedProductId;
        private int groupedProductTypeId;
        private Object metaTitle;
        private Object metaKeywords;
        private Object metaDescription;
        private boolean showOnHomePage;
        private boolean allowCustomerReviews;
        private int approvedRatingSum;
        private int notApprovedRatingSum;
        private int approvedTotalReviews;
        private int notApprovedTotalReviews;
        private String productType;
        private boolean isGiftCard;
        /**
         * A nested holder that does not implement Parcelable and is not written by writeToParcel,
         * so it is null after unparcelling even if the sender had one.
         */
        private DownloadableProductBean downloadableProduct;
        private boolean requireOtherProducts;
        private boolean automaticallyAddRequiredProducts;
        private boolean isDownload;
        private boolean unlimitedDownloads;
        private int maxNumberOfDownloads;
        private Object downloadExpirationDays;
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
        private int additionalShippingCharge;
        private boolean isTaxExempt;
        private boolean isTelecommunicationsOrBroadcastingOrElectronicServices;
        private boolean useMultipleWarehouses;
        /**
         * Stock values are stored as given; no comparison with minStockQuantity or
         * notifyAdminForQuantityBelow happens in this class.
         */
        private int stockQuantity;
        private boolean displayStockAvailability;
        private boolean displayStockQuantity;
        private int minStockQuantity;
        private int notifyAdminForQuantityBelow;
        private boolean allowBackInStockSubscriptions;
        private int orderMinimumQuantity;
        private int orderMaximumQuantity;
        private Object allowedQuantities;
        private boolean allowAddingOnlyExistingAttributeCombinations;
        private boolean disableBuyButton;
        private boolean disableWishlistButton;
        private boolean availableForPreOrder;
        private Object preOrderAvailabilityStartDateTimeUtc;
        private boolean callForPrice;
        /**
         * An int like oldPrice, so only whole numbers survive.
         */
        private int productCost;
        private Object specialPrice;
        private Object specialPriceStartDateTimeUtc;
        private Object specialPriceEndDateTimeUtc;
        private boolean customerEntersPrice;
        private int minimumCustomerEnteredPrice;
        private int maximumCustomerEnteredPrice;
        private boolean basepriceEnabled;
        private int basepriceAmount;
        private int basepriceBaseAmount;
        private boolean hasTierPrices;
        private boolean hasDiscountsApplied;
        /**
         * Weight and the three dimensions are ints, parcelled in that order right after
         * hasDiscountsApplied.
         */
        private int weight;
        private int length;
        private int width;
        private int height;
        private Object availableStartDateTimeUtc;
        private Object availableEndDateTimeUtc;
        private int displayOrder;
        private boolean published;
        private boolean deleted;
        /**
         * Kept as raw Strings. No date parsing or time zone handling happens here, and a null is
         * carried through the Parcel as null.
         */
        private String createdOnUtc;
        private String updatedOnUtc;
        private Object priority;
        private List<?> tags;
        private List<?> manufacturerIds;
        private Object manufacturerPartNumber;
        private List<?> discountIds;
        private List<?> roleIds;
        private List<?> storeIds;
        /**
         * ImagesBean does not implement Parcelable, and this list is not written by writeToParcel.
         * After unparcelling it is null even when the sender had images.
         */
        private List<ImagesBean> images;

        /**
         * Rebuilds a record by reading the 95 values in exactly the order writeToParcel wrote
         * them. A Parcel stores no field names, so the position of each read is the only thing
         * that pairs a value with its field. Every field not read here is a reference type and
         * keeps its Java default of null.
         */
        protected ProductsBean(Parcel in) {
            // readInt must match the writeInt at the same position. Reading this value with
            // readString, for example, would shift every later read and give wrong values or
            // throw.
            productContantType = in.readInt();
            id = in.readString();
            // Comparing with 0 rather than 1 turns any nonzero byte into true, so the written 1
            // and 0 map back to true and false.
            visibleIndividually = in.readByte() != 0;
            mainTitle = in.readString();
            writeUp = in.readString();
            // transcript is read third among the Strings, after mainTitle and writeUp. That
            // matches writeToParcel, not the order the fields are declared in.
            transcript = in.readString();
            showOnHomePage = in.readByte() != 0;
            allowCustomerReviews = in.readByte() != 0;
            approvedRatingSum = in.readInt();
            notApprovedRatingSum = in.readInt();
            approvedTotalReviews = in.readInt();
            notApprovedTotalReviews = in.readInt();
            // This run of booleans and ints must match the block in writeToParcel that runs from
            // isGiftCard to orderMaximumQuantity, one value for one value.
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
            additionalShippingCharge = in.readInt();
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
            // The only readDouble. It must stay between the callForPrice byte and the oldPrice
            // int, as it does in writeToParcel, or every later value is read from the wrong
            // position.
            price = in.readDouble();
            oldPrice = in.readInt();
            productCost = in.readInt();
            customerEntersPrice = in.readByte() != 0;
            minimumCustomerEnteredPrice = in.readInt();
            maximumCustomerEnteredPrice = in.readInt();
            basepriceEnabled = in.readByte() != 0;
            basepriceAmount = in.readInt();
            basepriceBaseAmount = in.readInt();
            hasTierPrices = in.readByte() != 0;
            hasDiscountsApplied = in.readByte() != 0;
            weight = in.readInt();
            length = in.readInt();
            width = in.readInt();
            height = in.readInt();
            displayOrder = in.readInt();
            published = in.readByte() != 0;
            deleted = in.readByte() != 0;
            // Strings read here may be null if the sender's fields were null.
            createdOnUtc = in.readString();
            updatedOnUtc = in.readString();
            productTypeId = in.readInt();
            productType = in.readString();
            parentGroupedProductId = in.readInt();
            groupedProductTypeId = in.readInt();
            vendorId = in.readInt();
            seName = in.readString();
            optionalTitle = in.readString();
            duration = in.readInt();
            durations = in.readString();
            // Media flags come after durations in this layout.
            isPinned = in.readByte() != 0;
            playInSequence = in.readByte() != 0;
            formatType = in.readInt();
            typeId = in.readInt();
            eventDate = in.readString();
            // Per-user flags from isFeatured to isAddedInWishlist are ten consecutive bytes and
            // must keep this order on both sides.
            isFeatured = in.readByte() != 0;
            isNews = in.readByte() != 0;
            isTopStory = in.readByte() != 0;
            isFavorite = in.readByte() != 0;
            isPurchase = in.readByte() != 0;
            isUserDownload = in.readByte() != 0;
            isUserPurchased = in.readByte() != 0;
            isCommented = in.readByte() != 0;
            isAddedInPlaylist = in.readByte() != 0;
            isAddedInWishlist = in.readByte() != 0;
            subscriptionTypeId = in.readInt();
            isSubscription = in.readByte() != 0;
            subscriptionType = in.readString();
            // Reads into the capitalised IsPaid field, matching the writeByte of IsPaid in
            // writeToParcel.
            IsPaid = in.readByte() != 0;
            sharingUrl = in.readString();
            // The last value in the layout. A value appended to the end of writeToParcel needs its
            // read placed after this one.
            menuTypeId = in.readInt();
        }

        /**
         * Used by createTypedArrayList in ProductDetail's Parcel constructor to build each list
         * element. Android also looks it up by this exact public static name when a single
         * ProductsBean is read from a Parcel.
         */
        public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
            @Override
            public ProductsBean createFromParcel(Parcel in) {
                // Each call reads one full record of 95 values from the Parcel's current position.
                return new ProductsBean(in);
            }

            @Override
            public ProductsBean[] newArray(int size) {
                // The slots start as null; Parcel fills them when it reads a typed array.
                return new ProductsBean[size];
            }
        };

        /**
         * Returns the String as stored, which is null if it was never set or if the sender's id
         * was null.
         */
        public String getId() {
            return id;
        }

        public boolean isVisibleIndividually() {
            return visibleIndividually;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getOptionalTitle() {
            return optionalTitle;
        }

        public String getWriteUp() {
            return writeUp;
        }

        public String getSharingUrl() {
            return sharingUrl;
        }

        /**
         * Returns the value that was first in the Parcel layout. It is 0 on an instance where it
         * was never set.
         */
        public int getProductContantType() {
            return productContantType;
        }

        /**
         * Returned as Object, so the caller must cast it to whatever type was set. It is null on a
         * copy rebuilt from a Parcel until it is set again.
         */
        public Object getCarouselquote() {
            return carouselquote;
        }

        public Object getOnelinequote() {
            return onelinequote;
        }

        public Object getOccassion() {
            return occassion;
        }

        public Object getCity() {
            return city;
        }

        public Object getCountry() {
            return country;
        }

        public Object getContributor() {
            return contributor;
        }

        public Object getSubClip() {
            return subClip;
        }

        public Object getEpisode() {
            return episode;
        }

        public Object getVenue() {
            return venue;
        }

        /**
         * Object typed like the other media values, and null after unparcelling.
         */
        public Object getPreviewContentUrl() {
            return previewContentUrl;
        }

        /**
         * Returns the int duration. It is independent of getDurations and getTotalDuration, and
         * nothing here derives one from another.
         */
        public int getDuration() {
            return duration;
        }

        /**
         * The String form, parcelled with writeString, so null survives.
         */
        public String getDurations() {
            return durations;
        }

        public Object getStreamingurl() {
            return streamingurl;
        }

        /**
         * The doubled 'is' comes from the field name isPinned. The same pattern gives
         * isIsFeatured, isIsNews and the other isIs accessors.
         */
        public boolean isIsPinned() {
            return isPinned;
        }

        public boolean isPlayInSequence() {
            return playInSequence;
        }

        public String getTranscript() {
            return transcript;
        }

        /**
         * Object typed and null after unparcelling, unlike getDuration.
         */
        public Object getTotalDuration() {
            return totalDuration;
        }

        /**
         * Returns the double exactly as parcelled; writeDouble and readDouble keep every bit, so
         * 12.5 reads back as 12.5.
         */
        public double getPrice() {
            return price;
        }

        public String getSeName() {
            return seName;
        }

        /**
         * Returns the capitalised field's reference, or null. Elements are of unchecked type, so
         * reading them needs casts, and the list is null after unparcelling.
         */
        public List<?> getAssociatedProductDetails() {
            return AssociatedProductDetails;
        }

        public List<?> getAssociatedProductIds() {
            return associatedProductIds;
        }

        public List<?> getAttributes() {
            return attributes;
        }

        /**
         * Returns an int, so any fraction from the source was already dropped when the value was
         * set.
         */
        public int getOldPrice() {
            return oldPrice;
        }

        public Object getGtin() {
            return gtin;
        }

        public Object getSku() {
            return sku;
        }

        public String getEventDate() {
            return eventDate;
        }

        public boolean isIsFeatured() {
            return isFeatured;
        }

        public boolean isIsNews() {
            return isNews;
        }

        public boolean isIsTopStory() {
            return isTopStory;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public boolean isIsPurchase() {
            return isPurchase;
        }

        public boolean isIsUserDownload() {
            return isUserDownload;
        }

        public boolean isIsUserPurchased() {
            return isUserPurchased;
        }

        public boolean isIsCommented() {
            return isCommented;
        }

        public boolean isIsAddedInPlaylist() {
            return isAddedInPlaylist;
        }

        public boolean isIsAddedInWishlist() {
            return isAddedInWishlist;
        }

        public int getSubscriptionTypeId() {
            return subscriptionTypeId;
        }

        public boolean isIsSubscription() {
            return isSubscription;
        }

        public int getVendorId() {
            return vendorId;
        }

        public String getSubscriptionType() {
            return subscriptionType;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getFormatType() {
            return formatType;
        }

        /**
         * Reads the capitalised IsPaid field.
         */
        public boolean isIsPaid() {
            return IsPaid;
        }

        public int getMenuTypeId() {
            return menuTypeId;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public int getParentGroupedProductId() {
            return parentGroupedProductId;
        }

        public int getGroupedProductTypeId() {
            return groupedProductTypeId;
        }

        public Object getMetaTitle() {
            return metaTitle;
        }

        public Object getMetaKeywords() {
            return metaKeywords;
        }

        public Object getMetaDescription() {
            return metaDescription;
        }

        public boolean isShowOnHomePage() {
            return showOnHomePage;
        }

        public boolean isAllowCustomerReviews() {
            return allowCustomerReviews;
        }

        public int getApprovedRatingSum() {
            return approvedRatingSum;
        }

        public int getNotApprovedRatingSum() {
            return notApprovedRatingSum;
        }

        public int getApprovedTotalReviews() {
            return approvedTotalReviews;
        }

        public int getNotApprovedTotalReviews() {
            return notApprovedTotalReviews;
        }

        public String getProductType() {
            return productType;
        }

        public boolean isIsGiftCard() {
            return isGiftCard;
        }

        /**
         * Null on any copy rebuilt from a Parcel, because the nested holder is not written.
         */
        public DownloadableProductBean getDownloadableProduct() {
            return downloadableProduct;
        }

        public boolean isRequireOtherProducts() {
            return requireOtherProducts;
        }

        public boolean isAutomaticallyAddRequiredProducts() {
            return automaticallyAddRequiredProducts;
        }

        public boolean isIsDownload() {
            return isDownload;
        }

        public boolean isUnlimitedDownloads() {
            return unlimitedDownloads;
        }

        public int getMaxNumberOfDownloads() {
            return maxNumberOfDownloads;
        }

        /**
         * Object typed and not parcelled, so a numeric expiry must be cast from whatever was set.
         */
        public Object getDownloadExpirationDays() {
            return downloadExpirationDays;
        }

        public boolean isHasSampleDownload() {
            return hasSampleDownload;
        }

        public boolean isHasUserAgreement() {
            return hasUserAgreement;
        }

        public boolean isIsRecurring() {
            return isRecurring;
        }

        public int getRecurringCycleLength() {
            return recurringCycleLength;
        }

        public int getRecurringTotalCycles() {
            return recurringTotalCycles;
        }

        public boolean isIsRental() {
            return isRental;
        }

        public int getRentalPriceLength() {
            return rentalPriceLength;
        }

        public boolean isIsShipEnabled() {
            return isShipEnabled;
        }

        public boolean isIsFreeShipping() {
            return isFreeShipping;
        }

        public boolean isShipSeparately() {
            return shipSeparately;
        }

        public int getAdditionalShippingCharge() {
            return additionalShippingCharge;
        }

        public boolean isIsTaxExempt() {
            return isTaxExempt;
        }

        public boolean isIsTelecommunicationsOrBroadcastingOrElectronicServices() {
            return isTelecommunicationsOrBroadcastingOrElectronicServices;
        }

        public boolean isUseMultipleWarehouses() {
            return useMultipleWarehouses;
        }

        /**
         * Returned as stored, with no check against the minimum or notification thresholds.
         */
        public int getStockQuantity() {
            return stockQuantity;
        }

        public boolean isDisplayStockAvailability() {
            return displayStockAvailability;
        }

        public boolean isDisplayStockQuantity() {
            return displayStockQuantity;
        }

        public int getMinStockQuantity() {
            return minStockQuantity;
        }

        public int getNotifyAdminForQuantityBelow() {
            return notifyAdminForQuantityBelow;
        }

        public boolean isAllowBackInStockSubscriptions() {
            return allowBackInStockSubscriptions;
        }

        public int getOrderMinimumQuantity() {
            return orderMinimumQuantity;
        }

        /**
         * No check ties this to getOrderMinimumQuantity, so callers must not assume the minimum is
         * below the maximum.
         */
        public int getOrderMaximumQuantity() {
            return orderMaximumQuantity;
        }

        public Object getAllowedQuantities() {
            return allowedQuantities;
        }

        public boolean isAllowAddingOnlyExistingAttributeCombinations() {
            return allowAddingOnlyExistingAttributeCombinations;
        }

        public boolean isDisableBuyButton() {
            return disableBuyButton;
        }

        public boolean isDisableWishlistButton() {
            return disableWishlistButton;
        }

        public boolean isAvailableForPreOrder() {
            return availableForPreOrder;
        }

        public Object getPreOrderAvailabilityStartDateTimeUtc() {
            return preOrderAvailabilityStartDateTimeUtc;
        }

        public boolean isCallForPrice() {
            return callForPrice;
        }

        public int getProductCost() {
            return productCost;
        }

        /**
         * Returned as Object, not as a number, and null after unparcelling. The start and end
         * values next to it behave the same way.
         */
        public Object getSpecialPrice() {
            return specialPrice;
        }

        public Object getSpecialPriceStartDateTimeUtc() {
            return specialPriceStartDateTimeUtc;
        }

        public Object getSpecialPriceEndDateTimeUtc() {
            return specialPriceEndDateTimeUtc;
        }

        public boolean isCustomerEntersPrice() {
            return customerEntersPrice;
        }

        public int getMinimumCustomerEnteredPrice() {
            return minimumCustomerEnteredPrice;
        }

        public int getMaximumCustomerEnteredPrice() {
            return maximumCustomerEnteredPrice;
        }

        public boolean isBasepriceEnabled() {
            return basepriceEnabled;
        }

        public int getBasepriceAmount() {
            return basepriceAmount;
        }

        public int getBasepriceBaseAmount() {
            return basepriceBaseAmount;
        }

        public boolean isHasTierPrices() {
            return hasTierPrices;
        }

        public boolean isHasDiscountsApplied() {
            return hasDiscountsApplied;
        }

        public int getWeight() {
            return weight;
        }

        public int getLength() {
            return length;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public Object getAvailableStartDateTimeUtc() {
            return availableStartDateTimeUtc;
        }

        public Object getAvailableEndDateTimeUtc() {
            return availableEndDateTimeUtc;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public boolean isPublished() {
            return published;
        }

        public boolean isDeleted() {
            return deleted;
        }

        /**
         * Raw String with no parsing; callers format or parse it themselves.
         */
        public String getCreatedOnUtc() {
            return createdOnUtc;
        }

        public String getUpdatedOnUtc() {
            return updatedOnUtc;
        }

        public Object getPriority() {
            return priority;
        }

        public List<?> getTags() {
            return tags;
        }

        public List<?> getManufacturerIds() {
            return manufacturerIds;
        }

        public Object getManufacturerPartNumber() {
            return manufacturerPartNumber;
        }

        public List<?> getDiscountIds() {
            return discountIds;
        }

        public List<?> getRoleIds() {
            return roleIds;
        }

        public List<?> getStoreIds() {
            return storeIds;
        }

        /**
         * Returns the stored list reference, which is null after unparcelling because images are
         * not written to the Parcel.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Stores the value without validation. Null is accepted and is parcelled as null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setVisibleIndividually(boolean visibleIndividually) {
            this.visibleIndividually = visibleIndividually;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setOptionalTitle(String optionalTitle) {
            this.optionalTitle = optionalTitle;
        }

        public void setWriteUp(String writeUp) {
            this.writeUp = writeUp;
        }

        public void setSharingUrl(String sharingUrl) {
            this.sharingUrl = sharingUrl;
        }

        /**
         * Any int is kept; the field is sent first in writeToParcel.
         */
        public void setProductContantType(int productContantType) {
            this.productContantType = productContantType;
        }

        /**
         * Accepts any object. The value lives only in this instance, since writeToParcel does not
         * send it.
         */
        public void setCarouselquote(Object carouselquote) {
            this.carouselquote = carouselquote;
        }

        public void setOnelinequote(Object onelinequote) {
            this.onelinequote = onelinequote;
        }

        public void setOccassion(Object occassion) {
            this.occassion = occassion;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public void setContributor(Object contributor) {
            this.contributor = contributor;
        }

        public void setSubClip(Object subClip) {
            this.subClip = subClip;
        }

        public void setEpisode(Object episode) {
            this.episode = episode;
        }

        public void setVenue(Object venue) {
            this.venue = venue;
        }

        public void setPreviewContentUrl(Object previewContentUrl) {
            this.previewContentUrl = previewContentUrl;
        }

        /**
         * Any int, including negatives, is stored and parcelled unchanged.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setDurations(String durations) {
            this.durations = durations;
        }

        public void setStreamingurl(Object streamingurl) {
            this.streamingurl = streamingurl;
        }

        /**
         * Sets the field behind isIsPinned; the value crosses the Parcel as byte 1 or 0.
         */
        public void setIsPinned(boolean isPinned) {
            this.isPinned = isPinned;
        }

        public void setPlayInSequence(boolean playInSequence) {
            this.playInSequence = playInSequence;
        }

        public void setTranscript(String transcript) {
            this.transcript = transcript;
        }

        public void setTotalDuration(Object totalDuration) {
            this.totalDuration = totalDuration;
        }

        /**
         * Any double is kept, including negatives and NaN, and passes through the Parcel
         * unchanged.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setSeName(String seName) {
            this.seName = seName;
        }

        /**
         * The parameter is camel case but it is assigned to the capitalised field. The list is
         * kept by reference and is not parcelled.
         */
        public void setAssociatedProductDetails(List<?> associatedProductDetails) {
            this.AssociatedProductDetails = associatedProductDetails;
        }

        public void setAssociatedProductIds(List<?> associatedProductIds) {
            this.associatedProductIds = associatedProductIds;
        }

        public void setAttributes(List<?> attributes) {
            this.attributes = attributes;
        }

        /**
         * Takes an int, so a caller holding a double must narrow it, and (int) 9.99 stores 9.
         */
        public void setOldPrice(int oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setGtin(Object gtin) {
            this.gtin = gtin;
        }

        public void setSku(Object sku) {
            this.sku = sku;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public void setIsFeatured(boolean isFeatured) {
            this.isFeatured = isFeatured;
        }

        public void setIsNews(boolean isNews) {
            this.isNews = isNews;
        }

        public void setIsTopStory(boolean isTopStory) {
            this.isTopStory = isTopStory;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsPurchase(boolean isPurchase) {
            this.isPurchase = isPurchase;
        }

        public void setIsUserDownload(boolean isUserDownload) {
            this.isUserDownload = isUserDownload;
        }

        public void setIsUserPurchased(boolean isUserPurchased) {
            this.isUserPurchased = isUserPurchased;
        }

        public void setIsCommented(boolean isCommented) {
            this.isCommented = isCommented;
        }

        public void setIsAddedInPlaylist(boolean isAddedInPlaylist) {
            this.isAddedInPlaylist = isAddedInPlaylist;
        }

        public void setIsAddedInWishlist(boolean isAddedInWishlist) {
            this.isAddedInWishlist = isAddedInWishlist;
        }

        public void setSubscriptionTypeId(int subscriptionTypeId) {
            this.subscriptionTypeId = subscriptionTypeId;
        }

        public void setIsSubscription(boolean isSubscription) {
            this.isSubscription = isSubscription;
        }

        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }

        public void setSubscriptionType(String subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setFormatType(int formatType) {
            this.formatType = formatType;
        }

        /**
         * Assigns the capitalised field read by isIsPaid.
         */
        public void setIsPaid(boolean IsPaid) {
            this.IsPaid = IsPaid;
        }

        public void setMenuTypeId(int menuTypeId) {
            this.menuTypeId = menuTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public void setParentGroupedProductId(int parentGroupedProductId) {
            this.parentGroupedProductId = parentGroupedProductId;
        }

        public void setGroupedProductTypeId(int groupedProductTypeId) {
            this.groupedProductTypeId = groupedProductTypeId;
        }

        public void setMetaTitle(Object metaTitle) {
            this.metaTitle = metaTitle;
        }

        public void setMetaKeywords(Object metaKeywords) {
            this.metaKeywords = metaKeywords;
        }

        public void setMetaDescription(Object metaDescription) {
            this.metaDescription = metaDescription;
        }

        public void setShowOnHomePage(boolean showOnHomePage) {
            this.showOnHomePage = showOnHomePage;
        }

        public void setAllowCustomerReviews(boolean allowCustomerReviews) {
            this.allowCustomerReviews = allowCustomerReviews;
        }

        public void setApprovedRatingSum(int approvedRatingSum) {
            this.approvedRatingSum = approvedRatingSum;
        }

        public void setNotApprovedRatingSum(int notApprovedRatingSum) {
            this.notApprovedRatingSum = notApprovedRatingSum;
        }

        public void setApprovedTotalReviews(int approvedTotalReviews) {
            this.approvedTotalReviews = approvedTotalReviews;
        }

        public void setNotApprovedTotalReviews(int notApprovedTotalReviews) {
            this.notApprovedTotalReviews = notApprovedTotalReviews;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setIsGiftCard(boolean isGiftCard) {
            this.isGiftCard = isGiftCard;
        }

        /**
         * Kept by reference, so later changes to the holder show through this record. It is not
         * sent by writeToParcel.
         */
        public void setDownloadableProduct(DownloadableProductBean downloadableProduct) {
            this.downloadableProduct = downloadableProduct;
        }

        public void setRequireOtherProducts(boolean requireOtherProducts) {
            this.requireOtherProducts = requireOtherProducts;
        }

        public void setAutomaticallyAddRequiredProducts(boolean automaticallyAddRequiredProducts) {
            this.automaticallyAddRequiredProducts = automaticallyAddRequiredProducts;
        }

        public void setIsDownload(boolean isDownload) {
            this.isDownload = isDownload;
        }

        public void setUnlimitedDownloads(boolean unlimitedDownloads) {
            this.unlimitedDownloads = unlimitedDownloads;
        }

        public void setMaxNumberOfDownloads(int maxNumberOfDownloads) {
            this.maxNumberOfDownloads = maxNumberOfDownloads;
        }

        public void setDownloadExpirationDays(Object downloadExpirationDays) {
            this.downloadExpirationDays = downloadExpirationDays;
        }

        public void setHasSampleDownload(boolean hasSampleDownload) {
            this.hasSampleDownload = hasSampleDownload;
        }

        public void setHasUserAgreement(boolean hasUserAgreement) {
            this.hasUserAgreement = hasUserAgreement;
        }

        public void setIsRecurring(boolean isRecurring) {
            this.isRecurring = isRecurring;
        }

        public void setRecurringCycleLength(int recurringCycleLength) {
            this.recurringCycleLength = recurringCycleLength;
        }

        public void setRecurringTotalCycles(int recurringTotalCycles) {
            this.recurringTotalCycles = recurringTotalCycles;
        }

        public void setIsRental(boolean isRental) {
            this.isRental = isRental;
        }

        public void setRentalPriceLength(int rentalPriceLength) {
            this.rentalPriceLength = rentalPriceLength;
        }

        public void setIsShipEnabled(boolean isShipEnabled) {
            this.isShipEnabled = isShipEnabled;
        }

        public void setIsFreeShipping(boolean isFreeShipping) {
            this.isFreeShipping = isFreeShipping;
        }

        public void setShipSeparately(boolean shipSeparately) {
            this.shipSeparately = shipSeparately;
        }

        public void setAdditionalShippingCharge(int additionalShippingCharge) {
            this.additionalShippingCharge = additionalShippingCharge;
        }

        public void setIsTaxExempt(boolean isTaxExempt) {
            this.isTaxExempt = isTaxExempt;
        }

        public void setIsTelecommunicationsOrBroadcastingOrElectronicServices(boolean isTelecommunicationsOrBroadcastingOrElectronicServices) {
            this.isTelecommunicationsOrBroadcastingOrElectronicServices = isTelecommunicationsOrBroadcastingOrElectronicServices;
        }

        public void setUseMultipleWarehouses(boolean useMultipleWarehouses) {
            this.useMultipleWarehouses = useMultipleWarehouses;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public void setDisplayStockAvailability(boolean displayStockAvailability) {
            this.displayStockAvailability = displayStockAvailability;
        }

        public void setDisplayStockQuantity(boolean displayStockQuantity) {
            this.displayStockQuantity = displayStockQuantity;
        }

        public void setMinStockQuantity(int minStockQuantity) {
            this.minStockQuantity = minStockQuantity;
        }

        public void setNotifyAdminForQuantityBelow(int notifyAdminForQuantityBelow) {
            this.notifyAdminForQuantityBelow = notifyAdminForQuantityBelow;
        }

        public void setAllowBackInStockSubscriptions(boolean allowBackInStockSubscriptions) {
            this.allowBackInStockSubscriptions = allowBackInStockSubscriptions;
        }

        /**
         * No check against orderMaximumQuantity; both values are stored exactly as given.
         */
        public void setOrderMinimumQuantity(int orderMinimumQuantity) {
            this.orderMinimumQuantity = orderMinimumQuantity;
        }

        public void setOrderMaximumQuantity(int orderMaximumQuantity) {
            this.orderMaximumQuantity = orderMaximumQuantity;
        }

        public void setAllowedQuantities(Object allowedQuantities) {
            this.allowedQuantities = allowedQuantities;
        }

        public void setAllowAddingOnlyExistingAttributeCombinations(boolean allowAddingOnlyExistingAttributeCombinations) {
            this.allowAddingOnlyExistingAttributeCombinations = allowAddingOnlyExistingAttributeCombinations;
        }

        public void setDisableBuyButton(boolean disableBuyButton) {
            this.disableBuyButton = disableBuyButton;
        }

        public void setDisableWishlistButton(boolean disableWishlistButton) {
            this.disableWishlistButton = disableWishlistButton;
        }

        public void setAvailableForPreOrder(boolean availableForPreOrder) {
            this.availableForPreOrder = availableForPreOrder;
        }

        public void setPreOrderAvailabilityStartDateTimeUtc(Object preOrderAvailabilityStartDateTimeUtc) {
            this.preOrderAvailabilityStartDateTimeUtc = preOrderAvailabilityStartDateTimeUtc;
        }

        public void setCallForPrice(boolean callForPrice) {
            this.callForPrice = callForPrice;
        }

        public void setProductCost(int productCost) {
            this.productCost = productCost;
        }

        /**
         * Accepts any Object; it is not sent through the Parcel, unlike setPrice.
         */
        public void setSpecialPrice(Object specialPrice) {
            this.specialPrice = specialPrice;
        }

        public void setSpecialPriceStartDateTimeUtc(Object specialPriceStartDateTimeUtc) {
            this.specialPriceStartDateTimeUtc = specialPriceStartDateTimeUtc;
        }

        public void setSpecialPriceEndDateTimeUtc(Object specialPriceEndDateTimeUtc) {
            this.specialPriceEndDateTimeUtc = specialPriceEndDateTimeUtc;
        }

        public void setCustomerEntersPrice(boolean customerEntersPrice) {
            this.customerEntersPrice = customerEntersPrice;
        }

        /**
         * Stored as an int, with no check against the maximum set below.
         */
        public void setMinimumCustomerEnteredPrice(int minimumCustomerEnteredPrice) {
            this.minimumCustomerEnteredPrice = minimumCustomerEnteredPrice;
        }

        public void setMaximumCustomerEnteredPrice(int maximumCustomerEnteredPrice) {
            this.maximumCustomerEnteredPrice = maximumCustomerEnteredPrice;
        }

        public void setBasepriceEnabled(boolean basepriceEnabled) {
            this.basepriceEnabled = basepriceEnabled;
        }

        public void setBasepriceAmount(int basepriceAmount) {
            this.basepriceAmount = basepriceAmount;
        }

        public void setBasepriceBaseAmount(int basepriceBaseAmount) {
            this.basepriceBaseAmount = basepriceBaseAmount;
        }

        public void setHasTierPrices(boolean hasTierPrices) {
            this.hasTierPrices = hasTierPrices;
        }

        public void setHasDiscountsApplied(boolean hasDiscountsApplied) {
            this.hasDiscountsApplied = hasDiscountsApplied;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setAvailableStartDateTimeUtc(Object availableStartDateTimeUtc) {
            this.availableStartDateTimeUtc = availableStartDateTimeUtc;
        }

        public void setAvailableEndDateTimeUtc(Object availableEndDateTimeUtc) {
            this.availableEndDateTimeUtc = availableEndDateTimeUtc;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        /**
         * published and deleted are independent flags, and both can be true at once.
         */
        public void setPublished(boolean published) {
            this.published = published;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Kept as a raw String; no format is checked.
         */
        public void setCreatedOnUtc(String createdOnUtc) {
            this.createdOnUtc = createdOnUtc;
        }

        public void setUpdatedOnUtc(String updatedOnUtc) {
            this.updatedOnUtc = updatedOnUtc;
        }

        public void setPriority(Object priority) {
            this.priority = priority;
        }

        /**
         * All the List setters from here on keep the caller's reference, and none of those lists
         * is parcelled.
         */
        public void setTags(List<?> tags) {
            this.tags = tags;
        }

        public void setManufacturerIds(List<?> manufacturerIds) {
            this.manufacturerIds = manufacturerIds;
        }

        public void setManufacturerPartNumber(Object manufacturerPartNumber) {
            this.manufacturerPartNumber = manufacturerPartNumber;
        }

        public void setDiscountIds(List<?> discountIds) {
            this.discountIds = discountIds;
        }

        public void setRoleIds(List<?> roleIds) {
            this.roleIds = roleIds;
        }

        public void setStoreIds(List<?> storeIds) {
            this.storeIds = storeIds;
        }

        /**
         * Kept by reference. The images stay with this instance only, because writeToParcel does
         * not send them.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 95 String and primitive values; the flags argument is not used. This order is
         * the whole wire format: moving, adding or removing a write without the same change in the
         * Parcel constructor shifts every later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads
            dest.writeInt(productContantType);
            // writeString accepts null, and the matching readString returns null.
            dest.writeString(id);
            // Each boolean is written as a byte, 1 for true and 0 for false, and the constructor
            // turns it back with a comparison against 0.
            dest.writeByte((byte) (visibleIndividually ? 1 : 0));
            dest.writeString(mainTitle);
            dest.writeString(writeUp);
            dest.writeString(transcript);
            dest.writeByte((byte) (showOnHomePage ? 1 : 0));
            dest.writeByte((byte) (allowCustomerReviews ? 1 : 0));
            dest.writeInt(approvedRatingSum);
            dest.writeInt(notApprovedRatingSum);
            dest.writeInt(approvedTotalReviews);
            dest.writeInt(notApprovedTotalReviews);

            // From here to orderMaximumQuantity, each write has its read at the same position in
            // the constructor, ints and bytes interleaved exactly as they are here.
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
            dest.writeInt(additionalShippingCharge);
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

            // Begins the second run of values, which the constructor reads starting with
            // allowAddingOnlyExistingAttributeCombinations.
            dest.writeByte((byte) (allowAddingOnlyExistingAttributeCombinations ? 1 : 0));
            dest.writeByte((byte) (disableBuyButton ? 1 : 0));
            dest.writeByte((byte) (disableWishlistButton ? 1 : 0));
            dest.writeByte((byte) (availableForPreOrder ? 1 : 0));
            dest.writeByte((byte) (callForPrice ? 1 : 0));
            // The only writeDouble, so the matching read must be readDouble at this same position.
            dest.writeDouble(price);
            // Both of these are ints, so whole numbers only.
            dest.writeInt(oldPrice);
            dest.writeInt(productCost);
            dest.writeByte((byte) (customerEntersPrice ? 1 : 0));
            dest.writeInt(minimumCustomerEnteredPrice);
            dest.writeInt(maximumCustomerEnteredPrice);
            dest.writeByte((byte) (basepriceEnabled ? 1 : 0));
            dest.writeInt(basepriceAmount);
            dest.writeInt(basepriceBaseAmount);
            dest.writeByte((byte) (hasTierPrices ? 1 : 0));
            dest.writeByte((byte) (hasDiscountsApplied ? 1 : 0));
            dest.writeInt(weight);
            dest.writeInt(length);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeInt(displayOrder);
            dest.writeByte((byte) (published ? 1 : 0));
            dest.writeByte((byte) (deleted ? 1 : 0));
            // These two Strings may be null and are carried as null.
            dest.writeString(createdOnUtc);
            dest.writeString(updatedOnUtc);
            dest.writeInt(productTypeId);
            dest.writeString(productType);
            dest.writeInt(parentGroupedProductId);
            dest.writeInt(groupedProductTypeId);
            dest.writeInt(vendorId);
            dest.writeString(seName);
            dest.writeString(optionalTitle);
            dest.writeInt(duration);
            dest.writeString(durations);
            dest.writeByte((byte) (isPinned ? 1 : 0));
            dest.writeByte((byte) (playInSequence ? 1 : 0));
            dest.writeInt(formatType);
            dest.writeInt(typeId);
            dest.writeString(eventDate);
            // Ten per-user flags in a row, read back in the same order.
            dest.writeByte((byte) (isFeatured ? 1 : 0));
            dest.writeByte((byte) (isNews ? 1 : 0));
            dest.writeByte((byte) (isTopStory ? 1 : 0));
            dest.writeByte((byte) (isFavorite ? 1 : 0));
            dest.writeByte((byte) (isPurchase ? 1 : 0));
            dest.writeByte((byte) (isUserDownload ? 1 : 0));
            dest.writeByte((byte) (isUserPurchased ? 1 : 0));
            dest.writeByte((byte) (isCommented ? 1 : 0));
            dest.writeByte((byte) (isAddedInPlaylist ? 1 : 0));
            dest.writeByte((byte) (isAddedInWishlist ? 1 : 0));
            dest.writeInt(subscriptionTypeId);
            dest.writeByte((byte) (isSubscription ? 1 : 0));
            dest.writeString(subscriptionType);
            // Writes the capitalised IsPaid field as one byte.
            dest.writeByte((byte) (IsPaid ? 1 : 0));
            dest.writeString(sharingUrl);
            // The final value, matched by the last read in the constructor.
            dest.writeInt(menuTypeId);
        }

        /**
         * Plain holder for a download entry, with capitalised field names. It has Java's implicit
         * no-argument constructor and does not implement Parcelable. ProductsBean.writeToParcel
         * never writes it, so a ProductsBean rebuilt from a Parcel has it null.
         */
        public static class DownloadableProductBean {

            /**
             * Capitalised name; its accessors are getProductId and setProductId.
             */
            private int ProductId;
            /**
             * Object typed, so callers cast it to whatever type was set.
             */
            private Object ProductName;
            private Object ProductSeName;
            private int OrderId;
            private Object CustomOrderNumber;
            private int DownloadId;
            private int LicenseId;
            /**
             * A String stored as given, with no format check.
             */
            private String OrderItemGuid;
            private String CreatedOn;
            private Object ProductAttributes;

            /**
             * Returns 0 when it was never set, since int fields default to zero.
             */
            public int getProductId() {
                return ProductId;
            }

            public Object getProductName() {
                return ProductName;
            }

            public Object getProductSeName() {
                return ProductSeName;
            }

            public int getOrderId() {
                return OrderId;
            }

            public Object getCustomOrderNumber() {
                return CustomOrderNumber;
            }

            public int getDownloadId() {
                return DownloadId;
            }

            public int getLicenseId() {
                return LicenseId;
            }

            /**
             * Returns the raw String, or null if it was never set.
             */
            public String getOrderItemGuid() {
                return OrderItemGuid;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public Object getProductAttributes() {
                return ProductAttributes;
            }

            /**
             * Any int is stored unchanged.
             */
            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductName(Object ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductSeName(Object ProductSeName) {
                this.ProductSeName = ProductSeName;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setCustomOrderNumber(Object CustomOrderNumber) {
                this.CustomOrderNumber = CustomOrderNumber;
            }

            public void setDownloadId(int DownloadId) {
                this.DownloadId = DownloadId;
            }

            public void setLicenseId(int LicenseId) {
                this.LicenseId = LicenseId;
            }

            public void setOrderItemGuid(String OrderItemGuid) {
                this.OrderItemGuid = OrderItemGuid;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            /**
             * Accepts any object; no type is enforced.
             */
            public void setProductAttributes(Object ProductAttributes) {
                this.ProductAttributes = ProductAttributes;
            }
        }

        /**
         * Plain holder for one image entry, with Java's implicit no-argument constructor. It does
         * not implement Parcelable and is not parcelled by ProductsBean.
         */
        public static class ImagesBean {

            /**
             * An int, unlike the String id of ProductsBean.
             */
            private int id;
            private String attachment;
            /**
             * Stored as given. This class does not sort by it, so a list of images keeps whatever
             * order it was built in.
             */
            private int position;
            /**
             * A String kept as given; it is null if never set.
             */
            private String src;
            /**
             * Capitalised name; its accessors are getProductPictureTypeId and
             * setProductPictureTypeId.
             */
            private int ProductPictureTypeId;

            public int getId() {
                return id;
            }

            public String getAttachment() {
                return attachment;
            }

            public int getPosition() {
                return position;
            }

            public String getSrc() {
                return src;
            }

            /**
             * Returns 0 when it was never set.
             */
            public int getProductPictureTypeId() {
                return ProductPictureTypeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            /**
             * Any int is stored unchanged.
             */
            public void setProductPictureTypeId(int ProductPictureTypeId) {
                this.ProductPictureTypeId = ProductPictureTypeId;
            }
        }
    }
}
