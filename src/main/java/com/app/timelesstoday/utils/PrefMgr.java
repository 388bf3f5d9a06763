/*
 * Stores the app's user details, subscription data, display settings and screen-to-screen flags as
 * key/value pairs through one PreferenceUtil held by a lazily created singleton. Callers reach it
 * through get(), which builds the instance from the application object on first use, or through
 * init(context). Every accessor after that is a one-line save or read on the shared mPref under a
 * fixed key. Most keys are the constants declared below and a few are inline literals. Three
 * getters turn a stored 0 or empty value into a default, and the subscription type id has an
 * override rule that blocks later ordinary writes.
 */
package com.app.timelesstoday.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.timelesstoday.base.TTApplication;

public class PrefMgr {

    /**
     * The one PreferenceUtil built in the constructor; every getter and setter below goes through
     * this same object.
     */
    private final PreferenceUtil mPref;
    /**
     * The process-wide instance, set by the first init call and not replaced afterwards.
     */
    private static PrefMgr instance;
    /**
     * Each constant's value is the key name stored on disk; changing a value leaves data saved
     * under the old name unread, so existing installs would seem to lose that setting.
     */
    private static final String TOKEN = "prf_token";
    private static final String USERID = "prf_userid";
    private static final String SEARCH_DATA = "prf_search";
    private static final String NOTIFICATION_DATA = "prf_notification";
    private static final String SYSTEM_FONT = "prf_system_font";
    private static final String IS_SOCIAL = "prf_is_social";
    private static final String FONT_SIZE = "prf_font_size";
    private static final String SEARCH_FORMAT_TYPE = "prf_searchformattype";
    private static final String CHECK_DOWNLOAD_CONTENT = "check_download_content";
    private static final String CHECK_APP_VERSION = "check_app_version";
    private static final String AGREEMENT_SIGNED = "agreementsigned";
    private static final String SIGNUP_DATE = "signupdate";
    private static final String RENEWAL_ON = "renewal_on";
    /**
     * The subscription id uses the bare key "id", so no other setting may reuse that name without
     * overwriting it.
     */
    private static final String SUBSCRIPTION_ID = "id";
    private static final String SUBSCRIPTION_NAME = "subscription_name";
    private static final String SUBSCRIPTION_PRICE = "subscription_price";
    private static final String SUBSCRIPTION_PRICE_LABEL = "subscription_price_label";
    private static final String COUNTRY = "country";
    private static final String STATE = "state";
    private static final String CITY = "city";
    private static final String USER_EMAIL = "user_email";
    private static final String PHONE_NUMBER = "phonenumber";
    /**
     * The public keys can be named directly by code outside this class, so renaming them means
     * updating those callers too.
     */
    public static final String JWT_TOKEN = "jwt_token";
    private static final String JWT_EXPIRY_TIME = "jwt_expiry_time";
    private static final String PRODUCT_ID = "product_id";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String CHOOSE_YOUR_PREFERRED_LANGUAGE = "choose_your_preferred_language";
    public static final String IS_DETAIL_FRAGMENT_SCREEN = "is_detail_screen";
    private static final String SMART_CARD = "smartcard";
    private static final String WELCOME_SCREEN = "installedapp";
    private static final String PEAK_TOKEN = "prf_peak_token";
    private static final String WORKBOOK = "workbook";
    private static final String TO_NEXT_STEP_SCREEN = "tonextstepscreen";
    private static final String FROM_NEXT_STEP_SCREEN = "fromnextstepscreen";
    private static final String IS_PEAK_AUTOPLAY_ENABLED = "is_peak_autoplay_enabled";
    private static final String PWK = "pwk";
    private static final String AK_KR_REQUEST = "akkrrequest";
    private static final String AFKREQUEST_DATE = "afkrequestdate";
    private static final String FROM_PEAK_QUESTION_SCREEN = "frompeakquestionscreen";
    private static final String CATEGORY_VERSION = "CategoryVersion";
    private static final String EVENT_VERSION = "EventVersion";
    private static final String PEAK_CHAPTER_ARRAY_LIST = "peakchapterarraylist";
    private static final String FROM_POST_COMMENT = "from_post_comment";
    private static final String PEAK_LAST_READ_SEGMENT = "peakLastReadSegment";
    private static final String IS_LANGUAGE_CHANGED = "is_language_change";
    public static final String IS_WORK_BOOK_CREATED = "is_work_book_created";
    public static final String WORK_BOOK_ID = "work_book_id";
    private static final String IS_THEAM_CHANGED = "is_theam_change";
    private static final String THEME_VERSION = "ThemeVersion";

    private static final String FROM_WHAT_NEW = "from_what_new";
    private static final String INSTALLATION_ID = "app_installation_id";
    private static final String USER_NAME = "user_name";
    private static final String SEEK_BAR_POS = "seek_bar_pos";
    private static final String USER_SUBSCRIPTION = "user_subscription";
    private String IS_REGISTER_FCM_REAL_TIME_DATABASE = "register_fcm_real_time_database";

    /**
     * Private so that instances come only from init; the context goes straight to PreferenceUtil.
     */
    private PrefMgr(Context context) {
        mPref = new PreferenceUtil(context);
    }

    /**
     * Returns the singleton, and if init has not run yet it creates it using
     * TTApplication.getInstance() as the context.
     */
    public static PrefMgr get() {

        if (instance == null) {
            init(TTApplication.getInstance());
        }
        return instance;
    }

    /**
     * Builds the instance only when none exists; a later call with another context is ignored and
     * returns the instance built from the first one.
     */
    public static PrefMgr init(Context context) {

        if (instance == null) {
            instance = new PrefMgr(context);
        }

        return instance;
    }

    /**
     * Delegates wholly to PreferenceUtil.clearAll; afterwards every getter sees whatever
     * PreferenceUtil returns for a key it no longer holds.
     */
    public void clearAll() {
        mPref.clearAll();
    }

    public void saveToken(String token) {
        mPref.save(TOKEN, token);
    }

    public void saveUserId(int userId) {
        mPref.save(USERID, userId);
    }

    /**
     * Writes the same USERID key as saveUserId, so whichever of the two runs last decides what
     * getUserId returns.
     */
    public void saveUserIdFromSignup(int userId) {
        mPref.save(USERID, userId);
    }


    public void saveSearchData(String json) {
        mPref.save(SEARCH_DATA, json);
    }

    public void saveNotificationData(boolean status) {
        mPref.save(NOTIFICATION_DATA, status);
    }

    public void setSystemFont(Boolean isChecked) {

        mPref.save(SYSTEM_FONT, isChecked);
    }

    public void setIsSocial(Boolean isSocial) {

        mPref.save(IS_SOCIAL, isSocial);
    }


    /**
     * Takes a boxed Float, which getFontSize reads back from the same FONT_SIZE key through
     * getFloatValue.
     */
    public void setFontSize(Float value) {

        mPref.save(FONT_SIZE, value);
    }


    public Float getFontSize() {

        return mPref.getFloatValue(FONT_SIZE);
    }


    public void saveInstallationId(String id) {
        mPref.save(INSTALLATION_ID, id);
    }

    public void updateAppVersion(String version) {
        mPref.save(CHECK_APP_VERSION, version);
    }

    /**
     * Returns the int from saveUserId or saveUserIdFromSignup; no default is applied here for an
     * unset key.
     */
    public int getUserId() {

        return mPref.getIntValue(USERID);
    }

    public String getToken() {
        return mPref.getStringValue(TOKEN);
    }


    public String getSearchData() {
        return mPref.getStringValue(SEARCH_DATA);
    }


    public boolean getNotificationData() {
        return mPref.getBooleanValue(NOTIFICATION_DATA);
    }

    public Boolean getIsSocial() {
        return mPref.getBooleanValue(IS_SOCIAL);
    }

    public boolean isSystemFont() {
        return mPref.getBooleanValue(SYSTEM_FONT);
    }

    public String getInstallationId() {
        return mPref.getStringValue(INSTALLATION_ID);
    }

    /**
     * Only reads the string last passed to updateAppVersion; any comparison with the running
     * version is up to the caller.
     */
    public String checkAppVersion() {
        return mPref.getStringValue(CHECK_APP_VERSION);
    }

    public Boolean getAgreementSigned() {
        return mPref.getBooleanValue(AGREEMENT_SIGNED);
    }

    public Boolean getAkKrRequest() {
        return mPref.getBooleanValue(AK_KR_REQUEST);
    }


    public void saveAgreementSigned(boolean agreement) {
        mPref.save(AGREEMENT_SIGNED, agreement);
    }

    /**
     * Dates here are plain strings, stored and returned exactly as given; no parsing or format
     * check happens.
     */
    public String getSignupDate() {
        return mPref.getStringValue(SIGNUP_DATE);
    }

    public void saveSignupDate(String signupDate) {
        mPref.save(SIGNUP_DATE, signupDate);
    }

    public String getRenewOn() {
        return mPref.getStringValue(RENEWAL_ON);
    }

    public void saveRenewOn(String renewOn) {
        mPref.save(RENEWAL_ON, renewOn);
    }

    /**
     * Reads the int written by saveSubscriptionId under the bare "id" key.
     */
    public int getSubscriptionId() {
        return mPref.getIntValue(SUBSCRIPTION_ID);
    }

    public void saveSubscriptionId(int subscriptionId) {
        mPref.save(SUBSCRIPTION_ID, subscriptionId);
    }

    public String getSubscriptionName() {
        return mPref.getStringValue(SUBSCRIPTION_NAME);
    }

    public void saveSubscriptionName(String subscriptionName) {
        mPref.save(SUBSCRIPTION_NAME, subscriptionName);
    }


    public void saveSubscriptionPrice(String subscriptionPrice) {
        mPref.save(SUBSCRIPTION_PRICE, subscriptionPrice);
    }

    public void saveSubscriptionPriceLabel(String subscriptionPriceLabel) {
        mPref.save(SUBSCRIPTION_PRICE_LABEL, subscriptionPriceLabel);
    }

    public String getSubscriptionPriceLabel() {
        return mPref.getStringValue(SUBSCRIPTION_PRICE_LABEL);
    }

    public void saveProductId(int productId) {
        mPref.save(PRODUCT_ID, productId);
    }

    public String getCountry() {
        return mPref.getStringValue(COUNTRY);
    }

    public void saveCountry(String country) {
        mPref.save(COUNTRY, country);
    }

    public String getState() {
        return mPref.getStringValue(STATE);
    }

    public void saveState(String state) {
        mPref.save(STATE, state);
    }

    public String getCity() {
        return mPref.getStringValue(CITY);
    }

    public void saveCity(String city) {
        mPref.save(CITY, city);
    }

    public String getUserEmail() {
        return mPref.getStringValue(USER_EMAIL);
    }

    public void saveUserEmail(String userEmail) {
        mPref.save(USER_EMAIL, userEmail);
    }

    public String getPhoneNumber() {
        return mPref.getStringValue(PHONE_NUMBER);
    }

    public void savePhoneNumber(String phoneNumber) {
        mPref.save(PHONE_NUMBER, phoneNumber);
    }

    public String getFirstName() {
        return mPref.getStringValue(FIRST_NAME);
    }

    public void saveFirstName(String name) {
        mPref.save(FIRST_NAME, name);
    }

    public String getLastName() {
        return mPref.getStringValue(LAST_NAME);
    }

    public void saveLastName(String name) {
        mPref.save(LAST_NAME, name);
    }

    public String getUserName() {
        return mPref.getStringValue(USER_NAME);
    }

    public void saveUserName(String name) {
        mPref.save(USER_NAME, name);
    }

    public String getSmartCard() {
        return mPref.getStringValue(SMART_CARD);
    }

    public void saveSmartCard(String smartCard) {
        mPref.save(SMART_CARD, smartCard);
    }

    /**
     * The key "is_logged_in" is an inline literal shared with saveLoginStatus, so both spellings
     * must stay identical.
     */
    public boolean isLoggedIn() {
        return mPref.getBooleanValue("is_logged_in");
    }

    public void saveLoginStatus(boolean isLoggedIn) {
        mPref.save("is_logged_in", isLoggedIn);
    }


    public Boolean getHideWelcome() {
        return mPref.getBooleanValue(WELCOME_SCREEN);
    }

    /**
     * Writes the WELCOME_SCREEN key that getHideWelcome reads back.
     */
    public void hideWelcome(Boolean status) {
        mPref.save(WELCOME_SCREEN, status);
    }


    public boolean isLanguageFromSplash() {
        return mPref.getBooleanValue(CHOOSE_YOUR_PREFERRED_LANGUAGE);
    }

    public void setLanguageFromSplash(boolean isLanguage) {
        mPref.save(CHOOSE_YOUR_PREFERRED_LANGUAGE, isLanguage);
    }


    public void saveWorkbook(String workbook) {

        mPref.save(WORKBOOK, workbook);
    }


    /**
     * The next-step and peak-question markers are strings, stored as given and compared by
     * whatever reads them.
     */
    public void saveToNextStepScreen(String toNextStepScreen) {

        mPref.save(TO_NEXT_STEP_SCREEN, toNextStepScreen);
    }

    public String getToNextStepScreen() {

        return mPref.getStringValue(TO_NEXT_STEP_SCREEN);
    }


    public void saveFromNextStepScreen(String fromNextStepScreen) {

        mPref.save(FROM_NEXT_STEP_SCREEN, fromNextStepScreen);
    }

    public String getFromNextStepScreen() {

        return mPref.getStringValue(FROM_NEXT_STEP_SCREEN);
    }


    /**
     * The parameter is named fromNextStepScreen, but the value goes to FROM_PEAK_QUESTION_SCREEN,
     * a key separate from FROM_NEXT_STEP_SCREEN.
     */
    public void saveFromPeakQuestionScreen(String fromNextStepScreen) {

        mPref.save(FROM_PEAK_QUESTION_SCREEN, fromNextStepScreen);
    }

    public String getFromPeakQuestionScreen() {

        return mPref.getStringValue(FROM_PEAK_QUESTION_SCREEN);
    }

    /**
     * The only getter here that takes a caller-supplied default; defaultState goes to
     * PreferenceUtil as the fallback for this key.
     */
    public boolean isPeakAutoplayEnabled(boolean defaultState) {

        return mPref.getBooleanValue(IS_PEAK_AUTOPLAY_ENABLED, defaultState);
    }

    public void setPeakAutoplayEnabled(boolean isEnabled) {
        mPref.save(IS_PEAK_AUTOPLAY_ENABLED, isEnabled);
    }


    public void savePwk(Boolean pwk) {
        mPref.save(PWK, pwk);
    }

    public Boolean getPwk() {
        return mPref.getBooleanValue(PWK);
    }

    public void saveAkKrRequest(Boolean akKrRequest) {
        mPref.save(AK_KR_REQUEST, akKrRequest);
    }


    /**
     * Category, event and theme versions are plain stored ints; deciding when they are stale is
     * left to the caller.
     */
    public int getCategoryVersion() {
        return mPref.getIntValue(CATEGORY_VERSION);
    }

    public void setCategoryVersion(int version) {

        mPref.save(CATEGORY_VERSION, version);
    }

    public int getEventVersion() {
        return mPref.getIntValue(EVENT_VERSION);
    }

    public void setEventVersion(int version) {

        mPref.save(EVENT_VERSION, version);
    }


    public boolean getFromComment() {

        return mPref.getBooleanValue(FROM_POST_COMMENT);
    }

    public void saveFromComment(boolean isFromComment) {
        mPref.save(FROM_POST_COMMENT, isFromComment);
    }


    /**
     * Reads IS_THEAM_CHANGED, the same key that setThemeChanged writes.
     */
    public boolean isThemeChanged() {
        return mPref.getBooleanValue(IS_THEAM_CHANGED);
    }

    public int getPeakLastReadSegmentNumber() {
        return mPref.getIntValue(PEAK_LAST_READ_SEGMENT);
    }

    public void savePeakLastReadSegmentNumber(int segmentNumber) {
        mPref.save(PEAK_LAST_READ_SEGMENT, segmentNumber);
    }

    public void setThemeChanged(boolean isChanged) {
        mPref.save(IS_THEAM_CHANGED, isChanged);
    }

    public int getThemeVersion() {
        return mPref.getIntValue(THEME_VERSION);
    }

    public void setThemeVersion(int version) {

        mPref.save(THEME_VERSION, version);
    }

    public boolean isLanguageChanged() {
        return mPref.getBooleanValue(IS_LANGUAGE_CHANGED);
    }

    public void setLanguageChanged(boolean isChanged) {
        mPref.save(IS_LANGUAGE_CHANGED, isChanged);
    }

    /**
     * Despite its is- prefix this method writes FROM_WHAT_NEW, and toWhatsNew reads that flag
     * back.
     */
    public void isToWhatsNew(boolean isFromWhatNew) {

        mPref.save(FROM_WHAT_NEW, isFromWhatNew);
    }

    public Boolean toWhatsNew() {
        return mPref.getBooleanValue(FROM_WHAT_NEW);
    }

    /**
     * Writes the public IS_DETAIL_FRAGMENT_SCREEN key that isDetailFragmentScreen reads.
     */
    public void detailFragmentScreen(boolean isScreenOpen) {

        mPref.save(IS_DETAIL_FRAGMENT_SCREEN, isScreenOpen);
    }

    public boolean isDetailFragmentScreen() {
        return mPref.getBooleanValue(IS_DETAIL_FRAGMENT_SCREEN);
    }

    // to set flag for workbook status

    public boolean isWorkBookStatus() {

        // Reads the public IS_WORK_BOOK_CREATED key written by saveWorkBookStatus; getWorkBookId
        // and saveWorkBookId use the separate WORK_BOOK_ID key.
        return mPref.getBooleanValue(IS_WORK_BOOK_CREATED);
    }

    public void saveWorkBookStatus(boolean isCreated) {
        mPref.save(IS_WORK_BOOK_CREATED, isCreated);
    }

    // to set workbook id

    public int getWorkBookId() {
        return mPref.getIntValue(WORK_BOOK_ID);
    }

    public void saveWorkBookId(int workBookId) {
        mPref.save(WORK_BOOK_ID, workBookId);
    }

    // for selected app language

    public String getSelectedAppLanguage() {

        // TextUtils.isEmpty counts both null and "" as empty, so an unset or blank stored language
        // gives "en"; a stored "fr" is returned unchanged.
        if (TextUtils.isEmpty(mPref.getStringValue("selected_app_language"))) {
            return "en";
        }
        return mPref.getStringValue("selected_app_language");
    }

    public void setSelectedAppLanguage(String language) {
        // Stores the code as given; saving "" here makes the getter report "en".
        mPref.save("selected_app_language", language);
    }

    public int getSelectedTheme() {
        // A stored 0 maps to theme 1, so setSelectedTheme(0) reads back as 1, while a stored 3 is
        // returned as 3.
        if (mPref.getIntValue("selected_theme") == 0)
            return 1;
        return mPref.getIntValue("selected_theme");
    }

    public void setSelectedTheme(int selectedTheme) {
        mPref.save("selected_theme", selectedTheme);
    }

    public void saveAfkRequestDate(String afkRequestDate) {
        mPref.save(AFKREQUEST_DATE, afkRequestDate);
    }

    public int getSelectedLanguageId() {

        // languageId is never 0, so an unset value falls back to 1

        if (mPref.getIntValue("selected_language") == 0)
            return 1;
        // A nonzero id such as 4 is returned as stored, while setSelectedLanguageId(0) reads back
        // as 1.
        return mPref.getIntValue("selected_language");
    }

    public void setSelectedLanguageId(int selectedLanguage) {
        mPref.save("selected_language", selectedLanguage);
    }

    /**
     * No default is applied here, and setUserSubscriptionTypeId treats a returned 0 as no id
     * stored yet.
     */
    public int getUserSubscriptionTypeId() {

        return mPref.getIntValue("userSubscriptionTypeId");
    }

    /**
     * Sets the override flag before writing the id, so later ordinary calls can no longer replace
     * a nonzero id; no method in this class writes the flag back to false.
     */
    public void setUserSubscriptionTypeIdOverRide(int userSubscriptionTypeId) {
        mPref.save("override_subscription_id", true);
        mPref.save("userSubscriptionTypeId", userSubscriptionTypeId);
    }

    /**
     * Writes only when the stored id is 0 or no override is active. Example: after
     * setUserSubscriptionTypeIdOverRide(3), setUserSubscriptionTypeId(2) finds 3 and the flag set,
     * so 3 stays; without the override, the same call replaces 3 with 2.
     */
    public void setUserSubscriptionTypeId(int userSubscriptionTypeId) {


        // This check comes first, so a stored 0 is replaced even under an override: override(0)
        // followed by setUserSubscriptionTypeId(5) stores 5.
        if (getUserSubscriptionTypeId() == 0)
            mPref.save("userSubscriptionTypeId", userSubscriptionTypeId);
        else if (!(mPref.getBooleanValue("override_subscription_id")))
            mPref.save("userSubscriptionTypeId", userSubscriptionTypeId);
    }

}
