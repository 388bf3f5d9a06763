/*
 * Read-only data holder with two names, a message, three flags and a nested account record. The
 * outer class and its nested CustomerLoginResponse expose only getters, and no code here assigns a
 * field. Every value must therefore be set by outside code, and unset fields keep Java defaults:
 * null, false or 0. The nested record reuses the subscription and language beans nested in
 * LoginResp and holds a list of GiftResp.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.List;

public class SmsVerificationResp {

    /**
     * Stays null unless outside code assigns it, so any read of account data through
     * getCustomerLoginResponse needs a null check first.
     */
    private CustomerLoginResponse CustomerLoginResponse;
    private String LastName;
    /**
     * The three flags read false when never assigned, which callers cannot tell apart from an
     * explicit false.
     */
    private boolean IsFirstTimeRegistered;
    private String FirstName;
    private boolean IsVerified;
    private boolean IsSignedIn;
    private String Message;

    public CustomerLoginResponse getCustomerLoginResponse() {
        return CustomerLoginResponse;
    }

    public String getLastName() {
        return LastName;
    }

    public boolean isFirstTimeRegistered() {
        return IsFirstTimeRegistered;
    }

    public String getFirstName() {
        return FirstName;
    }

    public boolean isVerified() {
        return IsVerified;
    }

    public boolean isSignedIn() {
        return IsSignedIn;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * It is static, so it needs no enclosing SmsVerificationResp instance. It carries account,
     * token, preference and device values, all read-only through getters.
     */
    public static class CustomerLoginResponse {

        private int Status;
        private int AccountStatus;
        private String Name;
        private String TokenValue;
        private int UserId;
        private String Email;
        private int SubscriptionTypeId;
        /**
         * Typed with the bean nested in LoginResp, not with the top-level SubscriptionBean class
         * of this package.
         */
        private LoginResp.SubscriptionBean Subscription;
        private String FcmIosToken;
        private int LanguageId;
        private int ThemeId;
        private boolean NotificationOn;
        private LoginResp.LanguageBean Language;
        private String DeviceToken;
        private int DeviceType;
        private List<GiftResp> Gifts;

        public String getDeviceToken() {
            return DeviceToken;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this record; it is
         * null if never assigned.
         */
        public List<GiftResp> getGifts() {
            return Gifts;
        }

        public int getStatus() {
            return Status;
        }

        public int getAccountStatus() {
            return AccountStatus;
        }

        public String getName() {
            return Name;
        }

        public String getTokenValue() {
            return TokenValue;
        }

        public int getUserId() {
            return UserId;
        }

        public String getEmail() {
            return Email;
        }

        public int getSubscriptionTypeId() {
            return SubscriptionTypeId;
        }

        public LoginResp.SubscriptionBean getSubscription() {
            return Subscription;
        }

        public String getFcmIosToken() {
            return FcmIosToken;
        }

        public int getLanguageId() {
            return LanguageId;
        }

        public int getThemeId() {
            return ThemeId;
        }

        public boolean isNotificationOn() {
            return NotificationOn;
        }

        public LoginResp.LanguageBean getLanguage() {
            return Language;
        }

    }
}
