/*
 * Describes a list of subscription plans with their prices and messages. It has the same shape as
 * the subscription detail response, but every class here implements Serializable, so each can take
 * part in Java object serialization. Getters and setters store and return values unchanged, with
 * three exceptions: the selected-flag getters on a plan, on a price entry and on an IN price entry
 * report the stored flag only while PrefMgr says a user is logged in. Message lists carry typed
 * sub-messages, whose own sub-message list is untyped.
 */
package com.app.timelesstoday.models.respmodels;

import com.app.timelesstoday.utils.PrefMgr;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable at the top level so a whole response can be written as one object graph,
 * provided every nested value can be serialized too.
 */
public class GetSubscriptionListResp implements Serializable {

    /**
     * Holds the plans. It is null until set, and getResult hands out this same list rather than a
     * copy.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable {

        private int Id;
        /**
         * The raw selection flag as set. isIsSelected reads it, but hides it whenever no user is
         * logged in.
         */
        private boolean IsSelected;
        private String Name;
        /**
         * Price is a String, with no numeric conversion in this class.
         */
        private String Price;
        private String Detail;
        private String RenewalDate;
        private String RenewalMessage;
        /**
         * Two price lists of identical shape but separate types. Both make their selected flag
         * depend on the login state, unlike the detail response, where only the IN list does.
         */
        private List<PriceListBean> PriceList;
        private List<PriceListINBean> PriceListIN;
        /**
         * Plan messages. Each may carry a typed list of sub-messages.
         */
        private List<MessageListBean> MessageList;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Returns the stored flag only while PrefMgr.get().isLoggedIn() is true, and false
         * otherwise. The stored value is kept, so a plan set as selected reads false while logged
         * out and true after login. The login state is read on every call, not cached.
         */
        public boolean isIsSelected() {

            if (PrefMgr.get().isLoggedIn()) {
                return IsSelected;
            }

            return false;
        }

        /**
         * Writes the flag with no login check, so a value written here may not be what a read
         * returns.
         */
        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public String getRenewalDate() {
            return RenewalDate;
        }

        public void setRenewalDate(String RenewalDate) {
            this.RenewalDate = RenewalDate;
        }

        public String getRenewalMessage() {
            return RenewalMessage;
        }

        public void setRenewalMessage(String RenewalMessage) {
            this.RenewalMessage = RenewalMessage;
        }

        public List<PriceListBean> getPriceList() {
            return PriceList;
        }

        public void setPriceList(List<PriceListBean> PriceList) {
            this.PriceList = PriceList;
        }

        public List<PriceListINBean> getPriceListIN() {
            return PriceListIN;
        }

        public void setPriceListIN(List<PriceListINBean> PriceListIN) {
            this.PriceListIN = PriceListIN;
        }

        public List<MessageListBean> getMessageList() {
            return MessageList;
        }

        public void setMessageList(List<MessageListBean> MessageList) {
            this.MessageList = MessageList;
        }

        /**
         * A price entry. Its fields are primitives or Strings, so Java serialization needs nothing
         * more from it.
         */
        public static class PriceListBean implements Serializable {

            private int Id;
            private String CurrencySymbol;
            private String Price;
            private String PriceLabel;
            private boolean IsSelected;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCurrencySymbol() {
                return CurrencySymbol;
            }

            public void setCurrencySymbol(String CurrencySymbol) {
                this.CurrencySymbol = CurrencySymbol;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getPriceLabel() {
                return PriceLabel;
            }

            public void setPriceLabel(String PriceLabel) {
                this.PriceLabel = PriceLabel;
            }

            /**
             * Uses the same login check as the plan flag: false whenever no user is logged in,
             * otherwise the stored value.
             */
            public boolean isIsSelected() {

                if (PrefMgr.get().isLoggedIn()) {
                    return IsSelected;
                }

                return false;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }
        }

        /**
         * Identical in fields and behaviour to PriceListBean; only the type differs. Code written
         * for one list will not accept the other without conversion.
         */
        public static class PriceListINBean implements Serializable {

            private int Id;
            private String CurrencySymbol;
            private String Price;
            private String PriceLabel;
            private boolean IsSelected;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCurrencySymbol() {
                return CurrencySymbol;
            }

            public void setCurrencySymbol(String CurrencySymbol) {
                this.CurrencySymbol = CurrencySymbol;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getPriceLabel() {
                return PriceLabel;
            }

            public void setPriceLabel(String PriceLabel) {
                this.PriceLabel = PriceLabel;
            }

            /**
             * Depends on the login state like the other selected getters. Logged out, it gives
             * false; logged in, it gives what setIsSelected last stored.
             */
            public boolean isIsSelected() {
                if (PrefMgr.get().isLoggedIn()) {
                    return IsSelected;
                }

                return false;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }
        }

        /**
         * A message entry with two id fields besides Id. It tracks no selected state, so no login
         * check applies.
         */
        public static class MessageListBean implements Serializable {

            private int Id;
            private String Message;
            private int SubscriptionMasterId;
            private int SubscriptionMessageId;
            private List<SubMessagesBean> SubMessages;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public int getSubscriptionMasterId() {
                return SubscriptionMasterId;
            }

            public void setSubscriptionMasterId(int SubscriptionMasterId) {
                this.SubscriptionMasterId = SubscriptionMasterId;
            }

            public int getSubscriptionMessageId() {
                return SubscriptionMessageId;
            }

            public void setSubscriptionMessageId(int SubscriptionMessageId) {
                this.SubscriptionMessageId = SubscriptionMessageId;
            }

            public List<SubMessagesBean> getSubMessages() {
                return SubMessages;
            }

            public void setSubMessages(List<SubMessagesBean> SubMessages) {
                this.SubMessages = SubMessages;
            }

            /**
             * Has the same fields as MessageListBean, but the nested SubMessages list is List<?>,
             * so its elements are untyped. For serialization to succeed, whatever objects it holds
             * must themselves be Serializable.
             */
            public static class SubMessagesBean implements Serializable {

                private int Id;
                private String Message;
                private int SubscriptionMasterId;
                private int SubscriptionMessageId;
                private List<?> SubMessages;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String Message) {
                    this.Message = Message;
                }

                public int getSubscriptionMasterId() {
                    return SubscriptionMasterId;
                }

                public void setSubscriptionMasterId(int SubscriptionMasterId) {
                    this.SubscriptionMasterId = SubscriptionMasterId;
                }

                public int getSubscriptionMessageId() {
                    return SubscriptionMessageId;
                }

                public void setSubscriptionMessageId(int SubscriptionMessageId) {
                    this.SubscriptionMessageId = SubscriptionMessageId;
                }

                public List<?> getSubMessages() {
                    return SubMessages;
                }

                public void setSubMessages(List<?> SubMessages) {
                    this.SubMessages = SubMessages;
                }
            }
        }
    }
}
