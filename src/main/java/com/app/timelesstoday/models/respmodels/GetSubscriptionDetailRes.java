/*
 * Describes subscription plans. Each ResultBean carries a name, a price, a detail, renewal data, a
 * selected flag and three nested lists: one of messages with their own sub-messages, and two of
 * price entries. Almost every method only stores or returns a field, and nothing parses the price
 * or date strings. The exception is PriceListINBean, whose selected flag depends on the shared
 * login state from PrefMgr. It is also the only class here that implements Serializable. The field
 * names are capitalized, and every getter and setter uses them as they stand.
 */
package com.app.timelesstoday.models.respmodels;

import com.app.timelesstoday.utils.PrefMgr;

import java.io.Serializable;
import java.util.List;

public class GetSubscriptionDetailRes {

    /**
     * Stays null until setResult runs. getResult returns the stored list itself, so any change a
     * caller makes to it is seen by every other holder of this object.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String Detail;
        private int Id;
        /**
         * isIsSelected returns this value as stored, with no login check, unlike the price entries
         * in PriceListINBean.
         */
        private boolean IsSelected;
        private String Name;
        /**
         * Price is kept as a String, so this class does no numeric formatting or currency
         * handling.
         */
        private String Price;
        /**
         * The renewal date is kept as an unparsed String.
         */
        private String RenewalDate;
        private String RenewalMessage;
        /**
         * Messages for this plan. Each entry may hold its own nested list of sub-messages.
         */
        private List<MessageListBean> MessageList;
        private List<PriceListBean> PriceList;
        /**
         * A second price list with the same fields as PriceList but a different type. Its selected
         * flag depends on the login state.
         */
        private List<PriceListINBean> PriceListIN;

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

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

        public List<MessageListBean> getMessageList() {
            return MessageList;
        }

        public void setMessageList(List<MessageListBean> MessageList) {
            this.MessageList = MessageList;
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

        /**
         * One message of a plan. Besides Id it carries two more id fields and a typed nested list
         * of SubMessagesBean.
         */
        public static class MessageListBean {

            private int Id;
            private String Message;
            private int SubscriptionMasterId;
            private int SubscriptionMessageId;
            /**
             * A typed list of sub-messages. It stays null if never set.
             */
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
             * Has the same fields as MessageListBean, but its own SubMessages list is untyped
             * (List<?>). Typing stops at this depth, so callers must cast any elements they read.
             */
            public static class SubMessagesBean {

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

        /**
         * A price entry whose selected flag is returned exactly as stored, with no login check.
         */
        public static class PriceListBean {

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

            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }
        }

        /**
         * Being Serializable lets these entries be written with Java object serialization. All of
         * their fields are primitives or Strings, so they serialize with no extra work.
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
             * Returns the stored flag only while PrefMgr.get() reports a logged-in user, and false
             * otherwise, whatever was set. For example, after setIsSelected(true) a logged-out
             * caller reads false, and the same object reads true once the user logs in, because
             * the stored value itself is never cleared.
             */
            public boolean isIsSelected() {

                if (PrefMgr.get().isLoggedIn()) {
                    return IsSelected;
                }

                return false;
            }

            /**
             * Stores the flag whatever the login state. The login check applies only when the flag
             * is read.
             */
            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }
        }
    }
}
