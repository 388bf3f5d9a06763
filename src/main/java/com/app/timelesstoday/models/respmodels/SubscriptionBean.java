/*
 * Mutable data holder for a subscription plan: text, price, renewal details, a list of price
 * options and a list of messages. PriceListBean describes one price option and MessageListBean one
 * message entry. getSelectedPrice and PriceListBean.getPeriod both hand a list and a predicate to
 * CollectionUtils.find, so their results depend on the IsSelected flags and ids already stored.
 * The fields are protected, so subclasses and classes in this package can also write them
 * directly.
 */
package com.app.timelesstoday.models.respmodels;

import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.utils.CollectionUtils;

import java.util.Arrays;
import java.util.List;

public class SubscriptionBean {

    protected String Detail;
    protected String RenewalMessage;
    protected String RenewalDate;
    /**
     * Holds the price options; getSelectedPrice picks among them by their IsSelected flags.
     */
    protected List<PriceListBean> PriceList;
    protected String Price;
    protected String Name;
    protected int Id;
    protected boolean IsSelected;
    protected List<MessageListBean> MessageList;
    /**
     * Read here only by isAutorenewable and toString, with no setter, so its value comes from
     * direct field access by outside code.
     */
    protected boolean autorenewable;

    public String getDetail() {
        return Detail;
    }
    public String getRenewalMessage() {
        return RenewalMessage;
    }
    public String getRenewalDate() {
        return RenewalDate;
    }
    public List<PriceListBean> getPriceList() {
        return PriceList;
    }
    public String getPrice() {
        return Price;
    }
    public String getName() {
        return Name;
    }
    public int getId() {
        return Id;
    }
    public boolean isIsSelected() {
        return IsSelected;
    }
    public List<MessageListBean> getMessageList() {
        return MessageList;
    }

    public boolean isAutorenewable() {
        return autorenewable;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }
    public void setRenewalMessage(String renewalMessage) {
        RenewalMessage = renewalMessage;
    }
    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPriceList and getSelectedPrice.
     */
    public void setPriceList(List<PriceListBean> priceList) {
        PriceList = priceList;
    }
    public void setPrice(String price) {
        Price = price;
    }
    public void setName(String name) {
        Name = name;
    }
    public void setId(int id) {
        Id = id;
    }
    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }
    public void setMessageList(List<MessageListBean> messageList) {
        MessageList = messageList;
    }
    public void setRenewalDate(String renewalDate) {
        RenewalDate = renewalDate;
    }


    public PriceListBean getSelectedPrice() {
        // Passes PriceList and each entry's IsSelected check to CollectionUtils.find, which
        // decides the result when none or several entries are flagged or the list is null.
        return CollectionUtils.find(PriceList, PriceListBean::isIsSelected);
    }

    /**
     * Setters return this so an option can be built in one chain, e.g. new
     * PriceListBean().setId(2).setPrice("9.99").setCurrencySymbol("$").setIsSelected(true).
     */
    public static class PriceListBean {

        private int Id;
        private String Price;
        private String PriceLabel;
        private String CurrencySymbol;
        private boolean IsSelected;

        public int getId() {
            return Id;
        }

        public String getPrice() {
            return Price;
        }

        public String getPriceLabel() {
            return PriceLabel;
        }

        public String getCurrencySymbol() {
            return CurrencySymbol;
        }

        public String getFullPriceLabel() {
            // Plain concatenation with no separator: symbol "$" and price "9.99" give "$9.99", and
            // a null part is rendered as the text "null".
            return CurrencySymbol + Price;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public PriceListBean setId(int id) {
            Id = id;
            return this;
        }

        public PriceListBean setPrice(String price) {
            Price = price;
            return this;
        }

        public PriceListBean setPriceLabel(String priceLabel) {
            PriceLabel = priceLabel;
            return this;
        }

        public PriceListBean setCurrencySymbol(String currencySymbol) {
            CurrencySymbol = currencySymbol;
            return this;
        }

        public PriceListBean setIsSelected(boolean isSelected) {
            IsSelected = isSelected;
            return this;
        }

        // The subscription period whose value matches this price's id.
        public ApiConstants.SubscriptionPeriod getPeriod() {
            // Builds a new list of every enum constant on each call and tests whether getValue()
            // equals Id, e.g. Id 2 matches a constant whose value is 2.
            return CollectionUtils.find(Arrays.asList(ApiConstants.SubscriptionPeriod.values()), period -> period.getValue() == getId());
        }
    }

    /**
     * Choice and SubMessages are untyped (Object and List<?>), so callers must cast or inspect
     * their contents themselves.
     */
    public static class MessageListBean {

        private int SubscriptionMasterId;
        private String Message;
        private int SubscriptionMessageId;
        private int Id;
        private Object Choice;
        private List<?> SubMessages;

        public int getSubscriptionMasterId() {
            return SubscriptionMasterId;
        }

        public String getMessage() {
            return Message;
        }

        public int getSubscriptionMessageId() {
            return SubscriptionMessageId;
        }

        public int getId() {
            return Id;
        }

        public Object getChoice() {
            return Choice;
        }

        public List<?> getSubMessages() {
            return SubMessages;
        }

        public void setSubscriptionMasterId(int subscriptionMasterId) {
            SubscriptionMasterId = subscriptionMasterId;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setSubscriptionMessageId(int subscriptionMessageId) {
            SubscriptionMessageId = subscriptionMessageId;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setChoice(Object choice) {
            Choice = choice;
        }

        public void setSubMessages(List<?> subMessages) {
            SubMessages = subMessages;
        }
    }

    @Override
    public String toString() {
        // Prints only scalar fields and leaves out PriceList and MessageList; the field
        // autorenewable appears under the label IsAutorenewable.
        return "Subscription{" +
                "Name='" + Name + '\'' +
                ", Price='" + Price + '\'' +
                ", Id=" + Id +
                ", Detail='" + Detail + '\'' +
                ", RenewalMessage='" + RenewalMessage + '\'' +
                ", RenewalDate='" + RenewalDate + '\'' +
                ", IsSelected=" + IsSelected +
                ", IsAutorenewable=" + autorenewable +
                '}';
    }
}
