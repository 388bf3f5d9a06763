/*
 * Models a product list response as plain data objects: a top-level list of ProductsBean entries,
 * each carrying titles, media URLs, a price, user-state flags, an optional nested message object
 * with subscription entries, and a list of images. ProductsBean, MessagejsonresponseBean,
 * SubscriptionListBean and ImagesBean each pair a writeToParcel method with a Parcel constructor
 * that reads the same fields in the same order. ProductsBean writes its nested message object and
 * image list through their own CREATOR objects, so one product travels through a Parcel together
 * with its children. The only computed value is isProductGroup, which compares productTypeId with
 * a constant from ApiConstants.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.api.ApiConstants;

import java.util.List;

public class ProdcutList2 implements Parcelable {
    /**
     * Gson fills this list from the JSON key "products"; the annotation fixes that key, so the
     * Java field can be renamed without changing which key fills it.
     */
    @SerializedName("products")
    public List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Stores the given reference itself, not a copy, so later changes to the caller's list are
     * seen through getProducts.
     */
    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Android finds this public static CREATOR field by name when rebuilding a ProdcutList2 from a
     * Parcel; newArray only sizes arrays for typed array reads, and each element comes from the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ProdcutList2> CREATOR = new Parcelable.Creator<ProdcutList2>() {
        @Override
        public ProdcutList2 createFromParcel(Parcel source) {
            return new ProdcutList2(source);
        }

        @Override
        public ProdcutList2[] newArray(int size) {
            return new ProdcutList2[size];
        }
    };

    public ProdcutList2(Parcel in) {
    }

    /**
     * No-argument constructor, available to Gson or other code that builds the object first and
     * fills the list afterwards.
     */
    public ProdcutList2() {
    }

    /**
     * One product entry. Parcel data carries no field names, so writeToParcel and the Parcel
     * constructor must list the same fields in the same order with matching types; a missing,
     * extra or swapped line shifts every later read and fills the following fields with the wrong
     * values.
     */
    public static class ProductsBean implements Parcelable {
        private int id;
        private int displayOrder;
        private String durations;
        private int formatType;
        private boolean isFeatured;
        private boolean isFavorite;
        private boolean isAddedInPlaylist;
        private boolean isAddedInWishlist;
        private boolean isCommented;
        private boolean isDownload;
        private boolean isUserDownload;
        private boolean isPurchase;
        private boolean isUserPurchased;
        private boolean IsPaid;
        private String mainTitle;
        private String optionalTitle;
        private String onelinequote;
        private String previewContentUrl;
        private String streamingurl;
        /**
         * Carried through the Parcel as a double with writeDouble and readDouble, so no precision
         * is lost on the round trip.
         */
        private double price;
        private boolean isSubscription;
        private int subscriptionType;
        private int subscriptionTypeId;
        private String contributor;
        private String eventDate;
        private String transcript;
        private String writeUp;
        private int productType;
        private int productTypeId;
        private int groupedProductTypeId;
        private String sharingUrl;
        private int menuTypeId;
        private int productContantType;
        private boolean streamingEnabled;
        private boolean isLiveStreaming;
        private boolean isAddToPlaylistEnable;
        private boolean isAddToWishlistEnable;
        private boolean isDownloadEnable;
        private String message;
        private String messagejson;
        /**
         * Nested object written with writeParcelable, which records its class name ahead of its
         * fields; a null value is written as a null marker and comes back as null.
         */
        private MessagejsonresponseBean messagejsonresponse;
        private String subscriptionName;
        private String ProductPictures;
        private int parentGroupedProductId;
        private int CategoryId;
        private int ParentCategoryId;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list comes
         * back as null and an empty list as an empty list.
         */
        private List<ImagesBean> images;
        private boolean isSongPlay;
        private boolean IsExternalUrl;
        private String ExternalUrl;
        private int DownloadId;
        private String DownloadUrl;
        private String DownloadGuid;
        private boolean isSpecialEvent;

        public int getCategoryId() {
            return CategoryId;
        }

        public String getContributor() {
            return contributor;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public String getDownloadGuid() {
            return DownloadGuid;
        }

        public int getDownloadId() {
            return DownloadId;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public String getDurations() {
            return durations;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getExternalUrl() {
            return ExternalUrl;
        }

        public int getFormatType() {
            return formatType;
        }

        public int getGroupedProductTypeId() {
            return groupedProductTypeId;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the stored list itself, so a caller that edits it changes this product's images.
         */
        public List<ImagesBean> getImages() {
            return images;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public int getMenuTypeId() {
            return menuTypeId;
        }

        public String getMessage() {
            return message;
        }

        public String getMessagejson() {
            return messagejson;
        }

        public MessagejsonresponseBean getMessagejsonresponse() {
            return messagejsonresponse;
        }

        public String getOnelinequote() {
            return onelinequote;
        }

        public String getOptionalTitle() {
            return optionalTitle;
        }

        public int getParentCategoryId() {
            return ParentCategoryId;
        }

        public int getParentGroupedProductId() {
            return parentGroupedProductId;
        }

        public String getPreviewContentUrl() {
            return previewContentUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getProductContantType() {
            return productContantType;
        }

        public String getProductPictures() {
            return ProductPictures;
        }

        public int getProductType() {
            return productType;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public String getSharingUrl() {
            return sharingUrl;
        }

        public String getStreamingurl() {
            return streamingurl;
        }

        public String getSubscriptionName() {
            return subscriptionName;
        }

        public int getSubscriptionType() {
            return subscriptionType;
        }

        public int getSubscriptionTypeId() {
            return subscriptionTypeId;
        }

        public String getTranscript() {
            return transcript;
        }

        public String getWriteUp() {
            return writeUp;
        }

        /**
         * These boolean getters put an is prefix in front of a field name that already starts with
         * is, giving names such as isIsAddToPlaylistEnable; callers and any reflection-based
         * binding use these names exactly as written.
         */
        public boolean isIsAddToPlaylistEnable() {
            return isAddToPlaylistEnable;
        }

        public boolean isIsAddToWishlistEnable() {
            return isAddToWishlistEnable;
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

        public boolean isIsDownloadEnable() {
            return isDownloadEnable;
        }

        public boolean isIsExternalUrl() {
            return IsExternalUrl;
        }

        public boolean isIsFavorite() {
            return isFavorite;
        }

        public boolean isIsFeatured() {
            return isFeatured;
        }

        public boolean isIsLiveStreaming() {
            return isLiveStreaming;
        }

        public boolean isIsPaid() {
            return IsPaid;
        }

        public boolean isIsPurchase() {
            return isPurchase;
        }

        public boolean isIsSubscription() {
            return isSubscription;
        }

        public boolean isIsUserDownload() {
            return isUserDownload;
        }

        public boolean isIsUserPurchased() {
            return isUserPurchased;
        }

        /**
         * True only when productTypeId equals the value returned by
         * ApiConstants.ProductType.GroupedProduct.getValue(); productType and groupedProductTypeId
         * are not consulted. For example, if getValue() returns N, a productTypeId of N gives true
         * and any other number gives false.
         */
        public boolean isProductGroup(){
            return productTypeId == ApiConstants.ProductType.GroupedProduct.getValue();
        }

        public boolean isSongPlay() {
            return isSongPlay;
        }

        public boolean isSpecialEvent() {
            return isSpecialEvent;
        }

        public boolean isStreamingEnabled() {
            return streamingEnabled;
        }

        /**
         * Assigns without this. because the parameter differs from the field only in letter case,
         * which Java treats as a different name; the same holds for every setter below whose field
         * starts with a capital letter.
         */
        public void setCategoryId(int categoryId) {
            CategoryId = categoryId;
        }

        public void setContributor(String contributor) {
            this.contributor = contributor;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setDownloadGuid(String downloadGuid) {
            DownloadGuid = downloadGuid;
        }

        public void setDownloadId(int downloadId) {
            DownloadId = downloadId;
        }

        public void setDownloadUrl(String downloadUrl) {
            DownloadUrl = downloadUrl;
        }

        public void setDurations(String durations) {
            this.durations = durations;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public void setExternalUrl(String externalUrl) {
            ExternalUrl = externalUrl;
        }

        public void setFormatType(int formatType) {
            this.formatType = formatType;
        }

        public void setGroupedProductTypeId(int groupedProductTypeId) {
            this.groupedProductTypeId = groupedProductTypeId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public void setIsAddToPlaylistEnable(boolean isAddToPlaylistEnable) {
            this.isAddToPlaylistEnable = isAddToPlaylistEnable;
        }

        public void setIsAddToWishlistEnable(boolean isAddToWishlistEnable) {
            this.isAddToWishlistEnable = isAddToWishlistEnable;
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

        public void setIsDownloadEnable(boolean isDownloadEnable) {
            this.isDownloadEnable = isDownloadEnable;
        }

        public void setIsExternalUrl(boolean isExternalUrl) {
            IsExternalUrl = isExternalUrl;
        }

        public void setIsFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsFeatured(boolean isFeatured) {
            this.isFeatured = isFeatured;
        }

        public void setIsLiveStreaming(boolean isLiveStreaming) {
            this.isLiveStreaming = isLiveStreaming;
        }

        public void setIsPaid(boolean isPaid) {
            IsPaid = isPaid;
        }

        public void setIsPurchase(boolean isPurchase) {
            this.isPurchase = isPurchase;
        }

        public void setIsSubscription(boolean isSubscription) {
            this.isSubscription = isSubscription;
        }

        public void setIsUserDownload(boolean isUserDownload) {
            this.isUserDownload = isUserDownload;
        }

        public void setIsUserPurchased(boolean isUserPurchased) {
            this.isUserPurchased = isUserPurchased;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setMenuTypeId(int menuTypeId) {
            this.menuTypeId = menuTypeId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessagejson(String messagejson) {
            this.messagejson = messagejson;
        }

        public void setMessagejsonresponse(MessagejsonresponseBean messagejsonresponse) {
            this.messagejsonresponse = messagejsonresponse;
        }

        public void setOnelinequote(String onelinequote) {
            this.onelinequote = onelinequote;
        }

        public void setOptionalTitle(String optionalTitle) {
            this.optionalTitle = optionalTitle;
        }

        public void setParentCategoryId(int parentCategoryId) {
            ParentCategoryId = parentCategoryId;
        }

        public void setParentGroupedProductId(int parentGroupedProductId) {
            this.parentGroupedProductId = parentGroupedProductId;
        }

        public void setPreviewContentUrl(String previewContentUrl) {
            this.previewContentUrl = previewContentUrl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductContantType(int productContantType) {
            this.productContantType = productContantType;
        }

        public void setProductPictures(String productPictures) {
            ProductPictures = productPictures;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public void setSharingUrl(String sharingUrl) {
            this.sharingUrl = sharingUrl;
        }

        /**
         * The setter drops the is prefix, so it pairs with isSongPlay above rather than following
         * the setIsX pattern used by most of the other flags.
         */
        public void setSongPlay(boolean songPlay) {
            isSongPlay = songPlay;
        }

        public void setStreamingEnabled(boolean streamingEnabled) {
            this.streamingEnabled = streamingEnabled;
        }

        public void setStreamingurl(String streamingurl) {
            this.streamingurl = streamingurl;
        }

        public void setSubscriptionName(String subscriptionName) {
            this.subscriptionName = subscriptionName;
        }

        public void setSubscriptionType(int subscriptionType) {
            this.subscriptionType = subscriptionType;
        }

        public void setSubscriptionTypeId(int subscriptionTypeId) {
            this.subscriptionTypeId = subscriptionTypeId;
        }

        public void setTranscript(String transcript) {
            this.transcript = transcript;
        }

        public void setWriteUp(String writeUp) {
            this.writeUp = writeUp;
        }

        /**
         * Returns 0 because no field holds a file descriptor; the nested beans return 0 for the
         * same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // From here to the end, the sequence of writes defines the Parcel layout that the
            // Parcel constructor reads back. Ints, strings and the double are written directly,
            // and each boolean takes one byte.
            dest.writeInt(this.id);
            dest.writeInt(this.displayOrder);
            dest.writeString(this.durations);
            dest.writeInt(this.formatType);
            // Each boolean goes out as byte 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isFeatured ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAddedInPlaylist ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAddedInWishlist ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isCommented ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isDownload ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isUserDownload ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isPurchase ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isUserPurchased ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsPaid ? (byte) 1 : (byte) 0);
            dest.writeString(this.mainTitle);
            dest.writeString(this.optionalTitle);
            dest.writeString(this.onelinequote);
            dest.writeString(this.previewContentUrl);
            dest.writeString(this.streamingurl);
            dest.writeDouble(this.price);
            dest.writeByte(this.isSubscription ? (byte) 1 : (byte) 0);
            dest.writeInt(this.subscriptionType);
            dest.writeInt(this.subscriptionTypeId);
            dest.writeString(this.contributor);
            dest.writeString(this.eventDate);
            dest.writeString(this.transcript);
            dest.writeString(this.writeUp);
            dest.writeInt(this.productType);
            dest.writeInt(this.productTypeId);
            dest.writeInt(this.groupedProductTypeId);
            dest.writeString(this.sharingUrl);
            dest.writeInt(this.menuTypeId);
            dest.writeInt(this.productContantType);
            dest.writeByte(this.streamingEnabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isLiveStreaming ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAddToPlaylistEnable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isAddToWishlistEnable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isDownloadEnable ? (byte) 1 : (byte) 0);
            dest.writeString(this.message);
            dest.writeString(this.messagejson);
            // The flags argument passes through unchanged to the nested object. writeParcelable
            // stores the class name first so readParcelable can find
            // MessagejsonresponseBean.CREATOR on the other side.
            dest.writeParcelable(this.messagejsonresponse, flags);
            dest.writeString(this.subscriptionName);
            dest.writeString(this.ProductPictures);
            dest.writeInt(this.parentGroupedProductId);
            dest.writeInt(this.CategoryId);
            dest.writeInt(this.ParentCategoryId);
            // writeTypedList writes the element count and then each element's fields, with no
            // class names, so the reader must supply ImagesBean.CREATOR; a null list is written as
            // a count of -1.
            dest.writeTypedList(this.images);
            dest.writeByte(this.isSongPlay ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsExternalUrl ? (byte) 1 : (byte) 0);
            dest.writeString(this.ExternalUrl);
            dest.writeInt(this.DownloadId);
            dest.writeString(this.DownloadUrl);
            dest.writeString(this.DownloadGuid);
            // isSpecialEvent is the last value written. A field added after it must be read after
            // the matching last read in the Parcel constructor, or all reads will be offset.
            dest.writeByte(this.isSpecialEvent ? (byte) 1 : (byte) 0);
        }

        /**
         * No-argument constructor used when a product is built directly or by a JSON parser rather
         * than from a Parcel.
         */
        public ProductsBean() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. Because this
         * constructor is protected, code outside the package and its subclasses reaches it through
         * CREATOR.
         */
        protected ProductsBean(Parcel in) {
            this.id = in.readInt();
            this.displayOrder = in.readInt();
            this.durations = in.readString();
            this.formatType = in.readInt();
            // readByte() != 0 turns the stored byte back into a boolean: a written 1 gives true
            // and a written 0 gives false.
            this.isFeatured = in.readByte() != 0;
            this.isFavorite = in.readByte() != 0;
            this.isAddedInPlaylist = in.readByte() != 0;
            this.isAddedInWishlist = in.readByte() != 0;
            this.isCommented = in.readByte() != 0;
            this.isDownload = in.readByte() != 0;
            this.isUserDownload = in.readByte() != 0;
            this.isPurchase = in.readByte() != 0;
            this.isUserPurchased = in.readByte() != 0;
            this.IsPaid = in.readByte() != 0;
            this.mainTitle = in.readString();
            this.optionalTitle = in.readString();
            this.onelinequote = in.readString();
            this.previewContentUrl = in.readString();
            this.streamingurl = in.readString();
            // Must stay a readDouble at this position, because writeToParcel writes price with
            // writeDouble right after streamingurl.
            this.price = in.readDouble();
            this.isSubscription = in.readByte() != 0;
            this.subscriptionType = in.readInt();
            this.subscriptionTypeId = in.readInt();
            this.contributor = in.readString();
            this.eventDate = in.readString();
            this.transcript = in.readString();
            this.writeUp = in.readString();
            this.productType = in.readInt();
            this.productTypeId = in.readInt();
            this.groupedProductTypeId = in.readInt();
            this.sharingUrl = in.readString();
            this.menuTypeId = in.readInt();
            this.productContantType = in.readInt();
            this.streamingEnabled = in.readByte() != 0;
            this.isLiveStreaming = in.readByte() != 0;
            this.isAddToPlaylistEnable = in.readByte() != 0;
            this.isAddToWishlistEnable = in.readByte() != 0;
            this.isDownloadEnable = in.readByte() != 0;
            this.message = in.readString();
            this.messagejson = in.readString();
            // The class loader of MessagejsonresponseBean lets the Parcel resolve the class name
            // that writeParcelable stored; a written null marker makes this return null.
            this.messagejsonresponse = in.readParcelable(MessagejsonresponseBean.class.getClassLoader());
            this.subscriptionName = in.readString();
            this.ProductPictures = in.readString();
            this.parentGroupedProductId = in.readInt();
            this.CategoryId = in.readInt();
            this.ParentCategoryId = in.readInt();
            // createTypedArrayList reads the count and builds each ImagesBean through
            // ImagesBean.CREATOR; when the count is -1, meaning a null list was written, it
            // returns null.
            this.images = in.createTypedArrayList(ImagesBean.CREATOR);
            this.isSongPlay = in.readByte() != 0;
            this.IsExternalUrl = in.readByte() != 0;
            this.ExternalUrl = in.readString();
            this.DownloadId = in.readInt();
            this.DownloadUrl = in.readString();
            this.DownloadGuid = in.readString();
            this.isSpecialEvent = in.readByte() != 0;
        }

        /**
         * Required public static field. createTypedArrayList calls, Intent extras and Bundle reads
         * all reach the Parcel constructor through it, and newArray supplies typed arrays when
         * products are read as an array.
         */
        public static final Parcelable.Creator<ProductsBean> CREATOR = new Parcelable.Creator<ProductsBean>() {
            @Override
            public ProductsBean createFromParcel(Parcel source) {
                return new ProductsBean(source);
            }

            @Override
            public ProductsBean[] newArray(int size) {
                return new ProductsBean[size];
            }
        };

        /**
         * Nested message object made of a text and a list of subscription entries. Its Parcel
         * layout is the Message string followed by the typed subscription list.
         */
        public static class MessagejsonresponseBean implements Parcelable {
            private String Message;
            private List<SubscriptionListBean> SubscriptionList;

            public String getMessage() {
                return Message;
            }

            public List<SubscriptionListBean> getSubscriptionList() {
                return SubscriptionList;
            }

            public void setMessage(String message) {
                Message = message;
            }

            public void setSubscriptionList(List<SubscriptionListBean> subscriptionList) {
                SubscriptionList = subscriptionList;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Message must be written before the list, because the Parcel constructor reads it
                // first.
                dest.writeString(this.Message);
                dest.writeTypedList(this.SubscriptionList);
            }

            public MessagejsonresponseBean() {
            }

            /**
             * Mirrors writeToParcel by reading Message first and then the subscription list
             * through SubscriptionListBean.CREATOR; a list written as null comes back as null.
             */
            public MessagejsonresponseBean(Parcel in) {
                this.Message = in.readString();
                this.SubscriptionList = in.createTypedArrayList(SubscriptionListBean.CREATOR);
            }

            /**
             * readParcelable in ProductsBean looks up this field by reflection, using the class
             * name it wrote, so it must stay public, static and named CREATOR.
             */
            public static final Parcelable.Creator<MessagejsonresponseBean> CREATOR = new Parcelable.Creator<MessagejsonresponseBean>() {
                @Override
                public MessagejsonresponseBean createFromParcel(Parcel source) {
                    return new MessagejsonresponseBean(source);
                }

                @Override
                public MessagejsonresponseBean[] newArray(int size) {
                    return new MessagejsonresponseBean[size];
                }
            };

            /**
             * One subscription entry holding a name and a numeric id. It is parceled as Name
             * followed by Id.
             */
            public static class SubscriptionListBean implements Parcelable {
                private String Name;
                private int Id;

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public void setId(int id) {
                    Id = id;
                }

                public void setName(String name) {
                    Name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Name goes first and Id second; the Parcel constructor below reads them in
                    // the same order.
                    dest.writeString(this.Name);
                    dest.writeInt(this.Id);
                }

                public SubscriptionListBean() {
                }

                /**
                 * Reads Name with readString and then Id with readInt; swapping these lines would
                 * misread both values.
                 */
                protected SubscriptionListBean(Parcel in) {
                    this.Name = in.readString();
                    this.Id = in.readInt();
                }

                /**
                 * Used by createTypedArrayList in MessagejsonresponseBean to build each entry of
                 * the subscription list.
                 */
                public static final Parcelable.Creator<SubscriptionListBean> CREATOR = new Parcelable.Creator<SubscriptionListBean>() {
                    @Override
                    public SubscriptionListBean createFromParcel(Parcel source) {
                        return new SubscriptionListBean(source);
                    }

                    @Override
                    public SubscriptionListBean[] newArray(int size) {
                        return new SubscriptionListBean[size];
                    }
                };
            }
        }

        /**
         * One product image with an id, a picture type id, a position, a source string and an
         * attachment string. It is parceled in that field order.
         */
        public static class ImagesBean implements Parcelable {
            private int id;
            private int ProductPictureTypeId;
            private int position;
            private String src;
            private String attachment;

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

            public int getId() {
                return id;
            }

            public int getProductPictureTypeId() {
                return ProductPictureTypeId;
            }

            public int getPosition() {
                return position;
            }

            public String getSrc() {
                return src;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProductPictureTypeId(int productPictureTypeId) {
                ProductPictureTypeId = productPictureTypeId;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the three ints first and then the two strings; the Parcel constructor
                // reads them back in that same order.
                dest.writeInt(this.id);
                dest.writeInt(this.ProductPictureTypeId);
                dest.writeInt(this.position);
                dest.writeString(this.src);
                dest.writeString(this.attachment);
            }

            public ImagesBean() {
            }

            /**
             * Reads id, ProductPictureTypeId, position, src and attachment in the order
             * writeToParcel wrote them.
             */
            public ImagesBean(Parcel in) {
                this.id = in.readInt();
                this.ProductPictureTypeId = in.readInt();
                this.position = in.readInt();
                this.src = in.readString();
                this.attachment = in.readString();
            }

            /**
             * ProductsBean passes this CREATOR to createTypedArrayList to rebuild its images list.
             */
            public static final Parcelable.Creator<ImagesBean> CREATOR = new Parcelable.Creator<ImagesBean>() {
                @Override
                public ImagesBean createFromParcel(Parcel source) {
                    return new ImagesBean(source);
                }

                @Override
                public ImagesBean[] newArray(int size) {
                    return new ImagesBean[size];
                }
            };
        }
    }

    /**
     * Returns 0 because the outer list object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getProducts.
     */
    public ProdcutList2(List<ProductsBean> products) {
        this.products = products;
    }
}
