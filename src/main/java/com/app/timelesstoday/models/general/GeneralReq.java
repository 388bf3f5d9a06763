/*
 * Holds a single mutable set of request fields that different calls share: a caller sets only the
 * fields one call needs and leaves the rest at their defaults. Those defaults are 0 for the int
 * fields and null for the String and Boolean fields. Every field has a plain getter and setter
 * with no checks, so any value is stored exactly as given, including negative numbers and empty
 * strings. toString lists every field on one line for inspection.
 */
package com.app.timelesstoday.models.general;

public class GeneralReq {
    /**
     * page and limit start at 0, and nothing here checks one against the other or keeps them from
     * going negative.
     */
    private int page;
    private int limit;
    private String SubscriptionFrequencyId;
    private String UserName;
    private String Password;
    /**
     * IsNativeCredentials is a boxed Boolean, so unlike the primitive fields it stays null, not
     * false, until setNativeCredentials is called.
     */
    private Boolean IsNativeCredentials;

    /**
     * Writes the LanguageId field declared further down the class; Java lets accessors refer to
     * fields declared after them.
     */
    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    private int UserId;
    /**
     * ProductId and Id are held as strings here, while UserId above is an int, so callers must
     * convert ids to text before setting them.
     */
    private String ProductId;
    private String Id;

    public String getPlaylistID() {
        return PlaylistID;
    }

    public void setPlaylistID(String playlistID) {
        PlaylistID = playlistID;
    }

    /**
     * PlaylistID keeps the capital ID spelling, and so do its accessors getPlaylistID and
     * setPlaylistID.
     */
    private String PlaylistID;

    private String Email;
    private int SettingType;
    private int ThemeId;
    private String SubscriptionId;
    private int workbookId;
    private int CategoryId;
    private int LanguageId;
    private String CreatedDate;
    private String FormatType;

    public GeneralReq() {

    }

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEmail() {
        return Email;
    }

    public String getFormatType() {
        return FormatType;
    }

    public String getId() {
        return Id;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns the boxed value unchanged, so a caller that unboxes it into a boolean before
     * setNativeCredentials has run gets a NullPointerException.
     */
    public Boolean getNativeCredentials() {
        return IsNativeCredentials;
    }

    public int getPage() {
        return page;
    }

    public String getPassword() {
        return Password;
    }


    public String getProductId() {
        return ProductId;
    }

    public int getSettingType() {
        return SettingType;
    }

    public String getSubscriptionFrequencyId() {
        return SubscriptionFrequencyId;
    }

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public int getThemeId() {
        return ThemeId;
    }



    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }



    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFormatType(String formatType) {
        FormatType = formatType;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * No bound is applied, so a limit of 0 or a negative limit is kept exactly as passed.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }


    public void setNativeCredentials(Boolean nativeCredentials) {
        IsNativeCredentials = nativeCredentials;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPassword(String password) {
        Password = password;
    }


    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setSettingType(int settingType) {
        SettingType = settingType;
    }

    public void setSubscriptionFrequencyId(String subscriptionFrequencyId) {
        SubscriptionFrequencyId = subscriptionFrequencyId;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }

    public void setThemeId(int themeId) {
        ThemeId = themeId;
    }


    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    /**
     * workbookId uses lower-case naming like page and limit, and its accessors are the last ones
     * in the class.
     */
    public void setWorkbookId(int workbookId) {
        this.workbookId = workbookId;
    }
    public int getWorkbookId() {
        return workbookId;
    }

    /**
     * Concatenates every field into one line and wraps string values in single quotes. An unset
     * string therefore prints as 'null' and an unset int as 0, so a fresh request starts as
     * GeneralReq{page=0, limit=0, SubscriptionFrequencyId='null', ...}.
     */
    @Override
    public String toString() {
        return "GeneralReq{" +
                "page=" + page +
                ", limit=" + limit +
                ", SubscriptionFrequencyId='" + SubscriptionFrequencyId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Password='" + Password + '\'' +
                ", IsNativeCredentials=" + IsNativeCredentials +
                ", UserId=" + UserId +
                ", ProductId='" + ProductId + '\'' +
                ", Id='" + Id + '\'' +
                ", PlaylistID='" + PlaylistID + '\'' +
                ", Email='" + Email + '\'' +
                ", SettingType=" + SettingType +
                ", ThemeId=" + ThemeId +
                ", SubscriptionId='" + SubscriptionId + '\'' +
                ", workbookId=" + workbookId +
                ", CategoryId=" + CategoryId +
                ", LanguageId=" + LanguageId +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", FormatType='" + FormatType + '\'' +
                '}';
    }
}
