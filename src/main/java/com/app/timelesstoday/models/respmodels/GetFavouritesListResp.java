/*
 * Models one favourite item as a flat record of display text, media links, pricing, type codes and
 * thirteen boolean status flags. It has no nested type and no logic: each setter stores its
 * argument, and the matching getter returns it unchanged. The object's state is therefore just
 * whatever was last set. Unset strings and the Object field read as null, numbers as 0 and flags
 * as false.
 */
package com.app.timelesstoday.models.respmodels;

public class GetFavouritesListResp {

    private String contributor;
    private int displayOrder;
    /**
     * The field is named durations, but it is read and written only through getDuration and
     * setDuration.
     */
    private String durations;
    /**
     * Typed Object, so the date has no fixed form here; callers must check its type before
     * formatting or comparing it.
     */
    private Object eventDate;
    private int formatType;
    private int groupedProductTypeId;
    /**
     * An int id here, whereas GetEventResp.CategoriesBean stores its id as a String.
     */
    private int id;
    /**
     * A single String despite the plural name; nothing in this class splits it into several
     * images.
     */
    private String images;
    /**
     * Flags whose names start with "is" get getters with the "is" prefix added again, such as
     * isIsAddedInPlaylist; playInSequence, which lacks that prefix, gets a plain isPlayInSequence.
     */
    private boolean isAddedInPlaylist;
    private boolean isAddedInWishlist;
    private boolean isCommented;
    private boolean isDownload;
    private boolean isFavorite;
    private boolean isFeatured;
    private boolean isPinned;
    private boolean isPurchase;
    private boolean isSubscription;
    private boolean isTopStory;
    private boolean isUserDownload;
    private boolean isUserPurchased;
    private String mainTitle;
    /**
     * Held as a String, while GetEventResp.CategoriesBean keeps menu_type_id as an int, so values
     * from the two models need conversion before they are compared.
     */
    private String menuTypeId;
    private String onelinequote;
    private String optionalTitle;
    private boolean playInSequence;
    private String previewContentUrl;
    /**
     * Price is text, not a number, so any arithmetic or numeric sort on it must parse it first; an
     * unset price is null.
     */
    private String price;
    /**
     * The name productContantType is used as it stands. It is a separate int from productType and
     * productTypeId, and each of the three is read and written on its own.
     */
    private int productContantType;
    private int productType;
    private int productTypeId;
    private String streamingurl;
    private String subscriptionType;
    private String transcript;
    private String writeUp;

    public String getContributor() {
        return contributor;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getDuration() {
        return durations;
    }

    public Object getEventDate() {
        return eventDate;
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

    public String getImages() {
        return images;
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

    /**
     * Returns a boolean here, unlike the int isFavorite kept by GetEventResp's categories.
     */
    public boolean isIsFavorite() {
        return isFavorite;
    }

    public boolean isIsFeatured() {
        return isFeatured;
    }

    public boolean isIsPinned() {
        return isPinned;
    }

    public boolean isIsPurchase() {
        return isPurchase;
    }

    public boolean isIsSubscription() {
        return isSubscription;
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

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMenuTypeId() {
        return menuTypeId;
    }

    public String getOnelinequote() {
        return onelinequote;
    }

    public String getOptionalTitle() {
        return optionalTitle;
    }

    public boolean isPlayInSequence() {
        return playInSequence;
    }

    public String getPreviewContentUrl() {
        return previewContentUrl;
    }

    public String getPrice() {
        return price;
    }

    public int getProductContantType() {
        return productContantType;
    }

    public int getProductType() {
        return productType;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public String getStreamingurl() {
        return streamingurl;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getTranscript() {
        return transcript;
    }

    public String getWriteUp() {
        return writeUp;
    }

    public void setContributor(String contributor) {
        this.contributor = contributor;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Writes the durations field that getDuration returns.
     */
    public void setDuration(String durations) {
        this.durations = durations;
    }

    public void setEventDate(Object eventDate) {
        this.eventDate = eventDate;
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

    public void setImages(String images) {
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

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    public void setIsPurchase(boolean isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setIsSubscription(boolean isSubscription) {
        this.isSubscription = isSubscription;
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

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setMenuTypeId(String menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public void setOnelinequote(String onelinequote) {
        this.onelinequote = onelinequote;
    }

    public void setOptionalTitle(String optionalTitle) {
        this.optionalTitle = optionalTitle;
    }

    public void setPlayInSequence(boolean playInSequence) {
        this.playInSequence = playInSequence;
    }

    public void setPreviewContentUrl(String previewContentUrl) {
        this.previewContentUrl = previewContentUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductContantType(int productContantType) {
        this.productContantType = productContantType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setStreamingurl(String streamingurl) {
        this.streamingurl = streamingurl;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    /**
     * Like every setter in this class, stores its argument without checking for null or empty
     * text.
     */
    public void setWriteUp(String writeUp) {
        this.writeUp = writeUp;
    }
}
