/*
 * Holds the account data returned after sign-up: identity, device, language, theme, notification
 * setting, token, subscription and gifts. Language is a nested LanguageBean. Subscription uses
 * LoginResp.SubscriptionBean rather than the nested SubscriptionBean declared here. Only getGifts
 * does any work: it replaces a missing list with an empty one, so callers can iterate without a
 * null check.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.ArrayList;
import java.util.List;

public class SignUpResp {
    /**
     * AccountStatus, Status, SubscriptionTypeId and ThemeId are plain ints. An unset value reads
     * as 0 and cannot be told apart from a 0 that was actually sent.
     */
    private int AccountStatus;
    private String DeviceToken;
    private int DeviceType;
    private String Email;
    private LanguageBean Language;
    /**
     * This LanguageId sits beside the Language object, which has its own Id and LanguageId.
     * Nothing here keeps the three values in step.
     */
    private int LanguageId;
    private String Name;
    private boolean NotificationOn;
    private int Status;
    /**
     * Typed as LoginResp.SubscriptionBean, not the nested SubscriptionBean below. The getter and
     * setter use the same outside type.
     */
    private LoginResp.SubscriptionBean Subscription;
    private int SubscriptionTypeId;
    private int ThemeId;
    private String TokenValue;
    /**
     * An int, whereas PushNotificationResp holds its UserId as a long.
     */
    private int UserId;
    private List<GiftResp> Gifts;

    public int getAccountStatus() {
        return AccountStatus;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * On the first call it replaces a null list with a new ArrayList and stores it. Every later
     * call returns that same instance, so items a caller adds stay in this object. There is no
     * setter, so a non-empty list can arrive only through reflective mapping.
     */
    public List<GiftResp> getGifts() {
        if (Gifts == null)
            Gifts = new ArrayList<>();
        return Gifts;
    }

    public LanguageBean getLanguage() {
        return Language;
    }

    public int getLanguageId() {
        return LanguageId;
    }

    public String getName() {
        return Name;
    }

    public int getStatus() {
        return Status;
    }

    public LoginResp.SubscriptionBean getSubscription() {
        return Subscription;
    }

    public int getSubscriptionTypeId() {
        return SubscriptionTypeId;
    }

    public int getThemeId() {
        return ThemeId;
    }

    public String getTokenValue() {
        return TokenValue;
    }

    public int getUserId() {
        return UserId;
    }

    public boolean isNotificationOn() {
        return NotificationOn;
    }

    public void setAccountStatus(int AccountStatus) {
        this.AccountStatus = AccountStatus;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setLanguage(LanguageBean Language) {
        this.Language = Language;
    }

    public void setLanguageId(int LanguageId) {
        this.LanguageId = LanguageId;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


    public void setNotificationOn(boolean NotificationOn) {
        this.NotificationOn = NotificationOn;
    }


    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setSubscription(LoginResp.SubscriptionBean Subscription) {
        this.Subscription = Subscription;
    }

    public void setSubscriptionTypeId(int SubscriptionTypeId) {
        this.SubscriptionTypeId = SubscriptionTypeId;
    }

    public void setThemeId(int ThemeId) {
        this.ThemeId = ThemeId;
    }

    public void setTokenValue(String TokenValue) {
        this.TokenValue = TokenValue;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }


    /**
     * Language record whose Name and LanguageId are separate from the outer Name and LanguageId.
     */
    public static class LanguageBean {

        private int Id;
        private String LanguageCulture;
        private int LanguageId;
        private String Name;
        private boolean Published;
        /**
         * UniqueSeoCode and LanguageCulture are plain strings returned unchanged.
         */
        private String UniqueSeoCode;

        public int getId() {
            return Id;
        }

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

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLanguageCulture(String LanguageCulture) {
            this.LanguageCulture = LanguageCulture;
        }

        public void setLanguageId(int LanguageId) {
            this.LanguageId = LanguageId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPublished(boolean Published) {
            this.Published = Published;
        }

        public void setUniqueSeoCode(String UniqueSeoCode) {
            this.UniqueSeoCode = UniqueSeoCode;
        }
    }


    /**
     * Minimal subscription record with id and name. The price is kept as a String, so any
     * arithmetic on it needs parsing first.
     */
    public static class SubscriptionBean {


        private int Id;
        private String Name;
        private String Price;


        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getPrice() {
            return Price;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }
    }
}
