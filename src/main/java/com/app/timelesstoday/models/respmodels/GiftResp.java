package com.app.timelesstoday.models.respmodels;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.annotations.SerializedName;

import com.app.timelesstoday.models.PhoneNumber;
import com.app.timelesstoday.utils.Lg;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class GiftResp implements Parcelable {

    /**
     * Used as the log tag for the parse warnings below.
     */
    private static final String TAG = GiftResp.class.getSimpleName();

    /**
     * One formatter is shared by every instance; its pattern holds only a date, so each getter
     * strips the time part before parsing.
     */
    @SuppressLint("SimpleDateFormat")
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * matches() needs the whole string to fit: an optional leading plus followed by one or more
     * digits, so "+44" and "44" pass while "+" and "4-4" fail.
     */
    private static final Pattern COUNTRY_CODE_PATTERN = Pattern.compile("\\+?\\d+");

    /**
     * Digits only across the whole string: "5550100" passes, "555 0100" and "555-0100" fail.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("\\d+");

    /**
     * Gson maps by these JSON keys, so renaming a Java field does not change which key it reads;
     * changing a key does.
     */
    @SerializedName("PurchaserName")
    private String purchaserName;

    @SerializedName("PurchaseDate")
    private String purchaseDate;

    @SerializedName("SubscriptionName")
    private String subscriptionName;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("SubscriptionExpiryDate")
    private String subscriptionExpiryDate;

    @SerializedName("Id")
    private long id;

    @SerializedName("SeenByUser")
    private boolean seenByUser;

    @SerializedName("Token")
    private String token;

    @SerializedName("PurchaserId")
    private long purchaserId;

    @SerializedName("RecipientId")
    private long recipientId;

    @SerializedName("Note")
    private String note;

    @SerializedName("RecipientFullName")
    private String recipientFullName;

    @SerializedName("RecipientPhone")
    private String recipientPhone;

    @SerializedName("RecipientCountryCode")
    private String recipientCountryCode;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    @SerializedName("RedeemedOn")
    private String redeemedOn;

    /**
     * Read order starts with id even though it is declared later; it must follow writeToParcel,
     * not the declarations.
     */
    protected GiftResp(Parcel in) {
        id = in.readLong();
        purchaserName = in.readString();
        purchaseDate = in.readString();
        subscriptionName = in.readString();
        expiryDate = in.readString();
        subscriptionExpiryDate = in.readString();
        // The seen flag comes back from a single byte, nonzero meaning true.
        seenByUser = in.readByte() != 0;
        token = in.readString();
        purchaserId = in.readLong();
        recipientId = in.readLong();
        note = in.readString();
        recipientFullName = in.readString();
        recipientPhone = in.readString();
        recipientCountryCode = in.readString();
        recipientEmail = in.readString();
        redeemedOn = in.readString();
    }

    public static final Creator<GiftResp> CREATOR = new Creator<GiftResp>() {
        @Override
        public GiftResp createFromParcel(Parcel in) {
            return new GiftResp(in);
        }

        @Override
        public GiftResp[] newArray(int size) {
            return new GiftResp[size];
        }
    };

    /**
     * Works in two steps: keep the text before the first "T", then parse that as yyyy-MM-dd; a
     * string without "T" is passed to the parser whole.
     */
    public Date getExpiryDate() {
        try {
            String str = expiryDate.split("T")[0];
            return DATE_FORMAT.parse(str);
        } catch (ParseException e) {
            Lg.w(TAG, "Failed to parse expiry date. Date: " + this.expiryDate, e);
        }
        return null;
    }

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    /**
     * Same split-then-parse steps as getExpiryDate, here with the split done before the try block
     * so only the parse is guarded.
     */
    public Date getPurchaseDate() {
        String dateStr = purchaseDate.split("T")[0];
        try {
            return DATE_FORMAT.parse(dateStr);
        } catch (ParseException e) {
            Lg.w(TAG, "Failed to parse purchase date. Date: " + this.purchaseDate, e);
        }
        return null;
    }

    public long getPurchaserId() {
        return purchaserId;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getRecipientCountryCode() {
        return recipientCountryCode;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecipientFullName() {
        return recipientFullName;
    }

    public long getRecipientId() {
        return recipientId;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    /**
     * Returns null whenever hasRecipientPhoneNumber is false, so callers must handle null;
     * otherwise passes country code first, then phone.
     */
    public PhoneNumber getRecipientPhoneNumber() {
        if (hasRecipientPhoneNumber()) {
            return new PhoneNumber(recipientCountryCode, recipientPhone);
        }
        return null;
    }

    /**
     * Same split-then-parse as the other date getters; null on a parse failure, after a warning is
     * logged.
     */
    public Date getSubscriptionExpiryDate() {
        try {
            String dateStr = subscriptionExpiryDate.split("T")[0];
            return DATE_FORMAT.parse(dateStr);
        } catch (ParseException e) {
            Lg.w(TAG, "Failed to parse subscription expiry date. Date: " + this.subscriptionExpiryDate, e);
        }
        return null;
    }


    public String getSubscriptionName() {
        return subscriptionName;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only for a non-empty email that fully matches Android's Patterns.EMAIL_ADDRESS;
     * TextUtils.isEmpty also treats null as empty, so null yields false.
     */
    public boolean hasRecipientEmail() {
        return !TextUtils.isEmpty(recipientEmail) && Patterns.EMAIL_ADDRESS.matcher(recipientEmail).matches();
    }

    /**
     * The empty checks come first and short-circuit, so the matchers never run on null; for
     * example "+1" with "5550100" gives true, while "+1" with "555-0100" gives false.
     */
    public boolean hasRecipientPhoneNumber() {
        return !TextUtils.isEmpty(recipientCountryCode) && !TextUtils.isEmpty(recipientPhone) &&
                COUNTRY_CODE_PATTERN.matcher(recipientCountryCode).matches() && PHONE_PATTERN.matcher(recipientPhone)
                .matches();
    }

    /**
     * Any non-empty redeemedOn counts as redeemed; its content is not parsed or checked.
     */
    public boolean isAlreadyRedeemed() {
        return !TextUtils.isEmpty(redeemedOn);
    }

    public boolean isSeenByUser() {
        return seenByUser;
    }

    /**
     * Changes only the in-memory flag on this instance.
     */
    public void setSeenByUser(boolean seenByUser) {
        this.seenByUser = seenByUser;
    }

    /**
     * Prints every field on its own line, token included, with recipientCountryCode listed before
     * recipientPhone.
     */
    @Override
    public String toString() {
        return "GiftResp {" +
                "\nid = " + id +
                ",\npurchaserName = " + purchaserName +
                ",\npurchaseDate = " + purchaseDate +
                ",\nsubscriptionName = " + subscriptionName +
                ",\nexpiryDate = " + expiryDate +
                ",\nsubscriptionExpiryDate = " + subscriptionExpiryDate +
                ",\nseenByUser = " + seenByUser +
                ",\ntoken = " + token +
                ",\npurchaserId = " + purchaserId +
                ",\nrecipientId = " + recipientId +
                ",\nnote = " + note +
                ",\nrecipientFullName = " + recipientFullName +
                ",\nrecipientCountryCode = " + recipientCountryCode +
                ",\nrecipientPhone = " + recipientPhone +
                ",\nrecipientEmail = " + recipientEmail +
                ",\nredeemedOn = " + redeemedOn +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed write order that the Parcel constructor reads back: id first, then strings and longs,
     * with the boolean as one byte; both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(purchaserName);
        dest.writeString(purchaseDate);
        dest.writeString(subscriptionName);
        dest.writeString(expiryDate);
        dest.writeString(subscriptionExpiryDate);
        dest.writeByte((byte) (seenByUser ? 1 : 0));
        dest.writeString(token);
        dest.writeLong(purchaserId);
        dest.writeLong(recipientId);
        dest.writeString(note);
        dest.writeString(recipientFullName);
        dest.writeString(recipientPhone);
        dest.writeString(recipientCountryCode);
        dest.writeString(recipientEmail);
        dest.writeString(redeemedOn);
    }
}
