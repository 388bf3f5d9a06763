/*
 * Holds the data returned on login: account and device details, a language object, a subscription
 * with nested message and price lists, a token value, a user id and a list of GiftResp gifts. The
 * nested static classes mirror the nested objects one to one, and their field names start with
 * capitals. getGifts is the only getter that replaces a null list; every other getter returns the
 * stored reference, which may be null. Setters assign values directly, with no validation and no
 * syncing between related fields.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.ArrayList;
import java.util.List;

public class LoginResp {

    /**
     * An int account state kept apart from Status; the code here gives no meaning to particular
     * values.
     */
    private int AccountStatus;
    private String DeviceToken;
    private int DeviceType;
    private String Email;
    /**
     * Both the Language object and the separate LanguageId int are stored, and nothing here keeps
     * them in step.
     */
    private LanguageBean Language;
    private int LanguageId;
    private String Name;
    private boolean NotificationOn;
    private int Status;
    private SubscriptionBean Subscription;
    private int SubscriptionTypeId;
    private int ThemeId;
    private String TokenValue;
    private int UserId;
    /**
     * Stays null until setGifts assigns it or getGifts fills it with an empty list.
     */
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
     * On the first call with a null list it creates an empty ArrayList and stores it, so later
     * calls return that same list and additions made by callers persist; setGifts(null) resets
     * this, and the next call makes a fresh empty list.
     */
    public List<GiftResp> getGifts() {
        if (Gifts == null) {
            Gifts = new ArrayList<>();
        }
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

    /**
     * Returns whatever was stored, which may be null, since no default is created.
     */
    public SubscriptionBean getSubscription() {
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

    public void setGifts(List<GiftResp> Gifts) {
        this.Gifts = Gifts;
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

    public void setSubscription(SubscriptionBean Subscription) {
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
     * Describes a language with two separate int ids, a code string, a culture string, a display
     * name and a published flag, all stored as given.
     */
    public static class LanguageBean {

        private int Id;
        private int LanguageId;
        private String UniqueSeoCode;
        private String LanguageCulture;
        private String Name;
        private boolean Published;

        public int getId() {
            return Id;
        }

        public int getLanguageId() {
            return LanguageId;
        }

        public String getUniqueSeoCode() {
            return UniqueSeoCode;
        }

        public String getLanguageCulture() {
            return LanguageCulture;
        }

        public String getName() {
            return Name;
        }

        public boolean isPublished() {
            return Published;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setLanguageId(int LanguageId) {
            this.LanguageId = LanguageId;
        }

        public void setUniqueSeoCode(String UniqueSeoCode) {
            this.UniqueSeoCode = UniqueSeoCode;
        }

        public void setLanguageCulture(String LanguageCulture) {
            this.LanguageCulture = LanguageCulture;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPublished(boolean Published) {
            this.Published = Published;
        }
    }

    /**
     * Describes a subscription whose Price and RenewalDate are kept as strings, not parsed, along
     * with lists of messages and prices.
     */
    public static class SubscriptionBean {

        private String Detail;
        private int Id;
        /**
         * A selection flag on the subscription itself, independent of the IsSelected flags in
         * PriceList entries.
         */
        private boolean IsSelected;
        private String Name;
        private String Price;
        private String RenewalDate;
        private String RenewalMessage;
        /**
         * Both lists may be null; unlike getGifts, their getters do not replace null with an empty
         * list.
         */
        private List<MessageListBean> MessageList;
        private List<PriceListBean> PriceList;

        public String getDetail() {
            return Detail;
        }

        public int getId() {
            return Id;
        }

        /**
         * Returns the stored list reference directly, so callers see and share any changes made to
         * it.
         */
        public List<MessageListBean> getMessageList() {
            return MessageList;
        }

        public String getName() {
            return Name;
        }

        public String getPrice() {
            return Price;
        }

        public List<PriceListBean> getPriceList() {
            return PriceList;
        }

        public String getRenewalDate() {
            return RenewalDate;
        }

        public String getRenewalMessage() {
            return RenewalMessage;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }

        public void setMessageList(List<MessageListBean> MessageList) {
            this.MessageList = MessageList;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setPriceList(List<PriceListBean> PriceList) {
            this.PriceList = PriceList;
        }

        public void setRenewalDate(String RenewalDate) {
            this.RenewalDate = RenewalDate;
        }

        public void setRenewalMessage(String RenewalMessage) {
            this.RenewalMessage = RenewalMessage;
        }

        /**
         * One subscription message, tied to its subscription through SubscriptionMasterId and
         * SubscriptionMessageId, with a typed list of sub-messages.
         */
        public static class MessageListBean {

            private int Id;
            private int SubscriptionMasterId;
            private int SubscriptionMessageId;
            private String Message;
            private List<SubMessagesBean> SubMessages;

            public int getId() {
                return Id;
            }

            public int getSubscriptionMasterId() {
                return SubscriptionMasterId;
            }

            public int getSubscriptionMessageId() {
                return SubscriptionMessageId;
            }

            public String getMessage() {
                return Message;
            }

            public List<SubMessagesBean> getSubMessages() {
                return SubMessages;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setSubscriptionMasterId(int SubscriptionMasterId) {
                this.SubscriptionMasterId = SubscriptionMasterId;
            }

            public void setSubscriptionMessageId(int SubscriptionMessageId) {
                this.SubscriptionMessageId = SubscriptionMessageId;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public void setSubMessages(List<SubMessagesBean> SubMessages) {
                this.SubMessages = SubMessages;
            }

            /**
             * Has the same fields as MessageListBean, except that its SubMessages list is typed as
             * List<?>, so typed nesting stops at this level.
             */
            public static class SubMessagesBean {

                private int Id;
                private int SubscriptionMasterId;
                private int SubscriptionMessageId;
                private String Message;
                /**
                 * Because of the wildcard type, elements can only be read as Object, and nothing
                 * typed can be added through this reference.
                 */
                private List<?> SubMessages;

                public int getId() {
                    return Id;
                }

                public int getSubscriptionMasterId() {
                    return SubscriptionMasterId;
                }

                public int getSubscriptionMessageId() {
                    return SubscriptionMessageId;
                }

                public String getMessage() {
                    return Message;
                }

                public List<?> getSubMessages() {
                    return SubMessages;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setSubscriptionMasterId(int SubscriptionMasterId) {
                    this.SubscriptionMasterId = SubscriptionMasterId;
                }

                public void setSubscriptionMessageId(int SubscriptionMessageId) {
                    this.SubscriptionMessageId = SubscriptionMessageId;
                }

                public void setMessage(String Message) {
                    this.Message = Message;
                }

                public void setSubMessages(List<?> SubMessages) {
                    this.SubMessages = SubMessages;
                }
            }
        }

        /**
         * One price option, with the price and its label both kept as strings and a per-entry
         * selection flag.
         */
        public static class PriceListBean {

            private int Id;
            /**
             * Each entry carries its own flag, and nothing here ensures that only one entry in
             * PriceList is selected.
             */
            private boolean IsSelected;
            private String Price;
            private String PriceLabel;

            public int getId() {
                return Id;
            }

            public String getPrice() {
                return Price;
            }

            public String getPriceLabel() {
                return PriceLabel;
            }

            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public void setPriceLabel(String PriceLabel) {
                this.PriceLabel = PriceLabel;
            }
        }
    }
}
