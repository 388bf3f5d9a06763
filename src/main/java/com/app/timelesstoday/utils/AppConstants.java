/*
 * Holds shared constants: string keys, patterns for input validation and extraction, a resend
 * timeout, and a toolbar-type enum with fixed integer codes.
 */
package com.app.timelesstoday.utils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public interface AppConstants {
    String LOCATION_DATA_EXTRA = "location_data_extra";
    int DOWNLOAD_SIZE = 250;
    String FROM_DETAIL_FRAGMENT = "isFromDetailScreen";

    /**
     * Each constant carries an int from 1 to 16 in declaration order, which getValue returns.
     */
    public enum ToolbarType {
        List(1),
        DetailFragment(2),
        PlayListProductFragment(3),
        ProfileFragment(4),
        RelatedContentFragment(5),
        SubscriptionsFragment(6),
        DownloadContentFragment(7),
        DetailPeakFragment(8),
        PeakNextStepsFragment(9),
        EnrollFragment(10),
        LoginFragment(11),
        FavouritesListFragment(12),
        PlaylistMainFragment(13),
        WishListFragment(14),
        PurchaseContentFragment(15),
        SubscriptionDetailFragment(16);

        private final int value;
        ToolbarType(int value){
            this.value = value;
        }
        public int getValue() {
            return value;
        }

    }

    /**
     * Finds a run of exactly four digits bounded by word boundaries. In "code 4821." find() yields
     * 4821, while "48210" gives no match.
     */
    Pattern SMS_CODE_EXTRACT_REGEX = Pattern.compile("(?<=\\b)\\d{4}(?=\\b)");
    /**
     * With matches(), this requires at least six characters other than line terminators; with
     * find(), any six-character stretch matches.
     */
    Pattern PASSWORD_VALIDATON_REGEX = Pattern.compile(".{6,}");
    String CHECK_NULL = "N/A";
    String FROM_TUTORIALS = "fromTutorial";
    String FROM_ACTIVATE_YOUR_ACCOUNT= "fromActivateYourAccount";
    String EMAIL_ADDRESS = "emailAddress";
    String FIRST_NAME = "firstName";
    String LAST_NAME = "lastName";
    String PHONE_NUMBER = "phoneNumber";
    String GIFT_TOKEN = "giftToken";
    String IMMUTABLE_EMAIL_PHONE = "immutableEmailPhone";
    /**
     * Matches a plus sign and digits only when they are immediately followed by the fixed domain;
     * the unescaped dot there matches any character.
     */
    Pattern PHONE_EMAIL_REGEX = Pattern.compile("\\+\\d+(?=@mediaapp.example)");
    /**
     * Converts 30 seconds to 30000 milliseconds.
     */
    long RESEND_SMS_TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    String WORKER_DATA_INFO_MSG = "INFO_MSG";
    String WORKER_DATA_ERROR_MSG = "ERROR_MSG";

    String LOGIN_FRAGMENT = "LoginFragment";
    String FULL_NAME = "fullName";
    String PASSWORD = "password";
    String REDEEM_GIFT = "redeemGift";
}
