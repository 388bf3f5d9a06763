/*
 * Describes one language: a display name, a culture string, a code string, a published flag and an
 * int id. The setters return the same object, so values can be chained when building one by hand.
 */
package com.app.timelesstoday.models.respmodels;

public class GetLanguageResp {

    private String Name;
    private String LanguageCulture;
    private String UniqueSeoCode;
    private boolean Published;
    private int LanguageId;

    public String getLanguageCulture() {
        return LanguageCulture;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public String getName() {
        return Name;
    }

    public String getUniqueSeoCode() {
        return UniqueSeoCode;
    }

    public boolean isPublished() {
        return Published;
    }

    /**
     * Returns this, so calls can be chained, for example new
     * GetLanguageResp().setName("English").setLanguageId(1).setPublished(true).
     */
    public GetLanguageResp setLanguageCulture(String LanguageCulture) {
        this.LanguageCulture = LanguageCulture;
        return this;
    }

    public GetLanguageResp setLanguageId(int LanguageId) {
        this.LanguageId = LanguageId;
        return this;
    }

    public GetLanguageResp setName(String Name) {
        this.Name = Name;
        return this;
    }

    /**
     * Published is a primitive boolean, so an instance that never had this set reports false from
     * isPublished.
     */
    public GetLanguageResp setPublished(boolean Published) {
        this.Published = Published;
        return this;
    }

    public GetLanguageResp setUniqueSeoCode(String UniqueSeoCode) {
        this.UniqueSeoCode = UniqueSeoCode;
        return this;
    }
}
