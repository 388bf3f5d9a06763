/*
 * Describes one link entry: a title and description, website and per-platform app link strings, a
 * logo string, an int type, active and deleted flags, and created and updated date strings. It is
 * a plain holder with getters and void setters and is not Parcelable.
 */
package com.app.timelesstoday.models.respmodels;

public class GetLinksResp {

    private int Id;
    private String Title;
    private String Description;
    private String Website;
    private String IOSAppLink;
    private String AndroidAppLink;
    private String Logo;
    /**
     * LinkType is an int whose values this class gives no meaning to. It defaults to 0 when unset.
     */
    private int LinkType;
    /**
     * Both flags are primitive booleans, so they read false until set. Their getters are named
     * isIsActive and isIsDeleted.
     */
    private boolean IsActive;
    private boolean IsDeleted;
    /**
     * Dates are kept as raw strings. No parsing or time-zone handling happens here, so callers
     * must convert them themselves before comparing or formatting.
     */
    private String CreatedDate;
    private String UpdatedDate;

    public String getAndroidAppLink() {
        return AndroidAppLink;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getIOSAppLink() {
        return IOSAppLink;
    }

    public int getId() {
        return Id;
    }

    public int getLinkType() {
        return LinkType;
    }

    public String getLogo() {
        return Logo;
    }

    public String getTitle() {
        return Title;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public String getWebsite() {
        return Website;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    /**
     * Unlike GetLanguageResp, these setters return void and cannot be chained.
     */
    public void setAndroidAppLink(String AndroidAppLink) {
        this.AndroidAppLink = AndroidAppLink;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setIOSAppLink(String IOSAppLink) {
        this.IOSAppLink = IOSAppLink;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public void setLinkType(int LinkType) {
        this.LinkType = LinkType;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }
}
