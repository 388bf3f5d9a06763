/*
 * Most enums keep their server code in a private field read through getValue(). Their reverse
 * lookups scan values() in declaration order and return null when nothing matches, so callers must
 * check the result. The URL helpers put a language code between the help site's base and a page
 * path, and the code is not escaped.
 */
package com.app.timelesstoday.api;

import java.util.concurrent.TimeUnit;

/**
 * Values shared with the server: status texts, links and the numeric codes of every enum sent or
 * received by the API.
 */
public class ApiConstants {

    public static final String STATUS_SUCCESS = "success";
    public static final String URL_NOT_FOUND = "url_not_found";

    /**
     * Delay in milliseconds before a screen closes after a success message.
     */
    public static final long FINISH_TIME = 2000;

    public static final String CUSTOMER_CARE = "support@streaming.example";
    public static final String HINDI_CUSTOMER_CARE = "hindi.support@streaming.example";

    public static final String VIEW_PURCHASE_HISTORY = "https://help.streaming.example/purchase-history";

    /**
     * Age in milliseconds after which a purchase registration job gives up.
     */
    public static final long PURCHASE_REGISTRATION_EXPIRE_DURATION = TimeUnit.DAYS.toMillis(3);

    /**
     * Ends with a slash, so each helper below appends the language code and its path straight
     * after it.
     */
    private static final String HELP_URL = "https://help.streaming.example/";

    /**
     * Falls back to English, so the result is the base followed by en/privacy-policy.
     */
    public static String getPrivacyPolicyUrl() {
        return getPrivacyPolicyUrl(LanguageId.English.getLanguageCode());
    }

    /**
     * The code is inserted as given: "hi" yields the base plus hi/privacy-policy, and a null code
     * becomes the text null in the link.
     */
    public static String getPrivacyPolicyUrl(String lang) {
        return HELP_URL + lang + "/privacy-policy";
    }

    /**
     * Same pattern as getPrivacyPolicyUrl(String), with the support path.
     */
    public static String getSupportUrl(String lang) {
        return HELP_URL + lang + "/support";
    }

    public static String getTermsAndConditionUrl(String lang) {
        return HELP_URL + lang + "/terms-and-conditions";
    }

    public enum DeviceType {
        Android(1);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear scan over the one constant: 1 returns Android, and any other number returns
         * null.
         */
        public static DeviceType getForValue(int value) {
            for (DeviceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Stored in the download column as text: toString() gives the same number as getValue().
     */
    public enum DownloadStatus {
        Pending(1),
        Downloading(2),
        Downloaded(3),
        Failed(4);

        private final int value;

        DownloadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * name() still gives the constant name, e.g. "Downloaded", while toString() and string
         * concatenation give "3". So valueOf("3") throws instead of turning the stored text back
         * into a constant.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public enum FormatType {
        /**
         * All takes code 0. getForValue maps 0 to All and returns null for anything outside 0 to
         * 4.
         */
        All(0),
        Video(1),
        Audio(2),
        Text(3),
        Mix(4);

        private final int value;

        FormatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static FormatType getForValue(int value) {
            for (FormatType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Codes run 1 to 7 in sequence and are not bit flags: AudioVideo is 4, while Video | Audio
     * would be 3, the code of Text. There is no reverse lookup.
     */
    public enum FormatCombinationType {
        Video(1),
        Audio(2),
        Text(3),
        AudioVideo(4),
        AudioText(5),
        VideoText(6),
        AudioVideoText(7);

        private final int value;

        FormatCombinationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Preview is 1 and Streaming 2, with no reverse lookup.
     */
    public enum MediaUrlType {
        Preview(1),
        Streaming(2);

        private final int value;

        MediaUrlType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * A larger id covers the content of a smaller one.
     */
    public enum SubscriptionType {
        Free(1),
        Classic(2),
        Premier(3);

        private final int value;

        SubscriptionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for ids outside 1 to 3, such as 0, so a caller comparing tiers must handle
         * a missing type.
         */
        public static SubscriptionType getById(int id) {
            for (SubscriptionType type : values()) {
                if (type.value == id) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The period is the ISO 8601 text Google Play gives for a subscription SKU.
     */
    public enum SubscriptionPeriod {
        Monthly(1, "P1M"),
        Yearly(2, "P1Y");

        private final int value;
        private final String period;

        SubscriptionPeriod(int value, String period) {
            this.value = value;
            this.period = period;
        }

        public int getValue() {
            return value;
        }

        public String getPeriod() {
            return period;
        }
    }

    /**
     * Has no getValue(); the code is reachable only through getPaymentModeForId.
     */
    public enum PaymentMode {
        iTunes(1),
        GooglePlay(2),
        Web(3),
        Promotion(4);

        private final int value;

        PaymentMode(int value) {
            this.value = value;
        }

        /**
         * Takes an Integer and boxes each code before equals, so a null id matches nothing and
         * returns null instead of throwing on unboxing. An id of 2 returns GooglePlay.
         */
        public static PaymentMode getPaymentModeForId(Integer id) {
            for (PaymentMode mode : values()) {
                if (Integer.valueOf(mode.value).equals(id)) {
                    return mode;
                }
            }
            return null;
        }
    }

    public enum ThemeName {
        LIGHT(1),
        DARK(2),
        WINTER(3),
        SPRING(4),
        SUMMER(5),
        FALL(6);

        private final int id;

        ThemeName(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Ids 1 to 6 map to the constants in order, and 0 or 7 return null.
         */
        public static ThemeName getThemeNameForId(int id) {
            for (ThemeName themeName : values()) {
                if (themeName.id == id) {
                    return themeName;
                }
            }
            return null;
        }
    }

    /**
     * The language code is also the root key of the language's data in the realtime database.
     */
    public enum LanguageId {
        English(1, "en"),
        Hindi(2, "hi");

        private final int value;
        private final String languageCode;

        LanguageId(int value, String languageCode) {
            this.value = value;
            this.languageCode = languageCode;
        }

        public int getValue() {
            return value;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        /**
         * 1 gives English and 2 gives Hindi. Any other value returns null, so no language is
         * assumed here.
         */
        public static LanguageId getForValue(int value) {
            for (LanguageId languageId : values()) {
                if (languageId.value == value) {
                    return languageId;
                }
            }
            return null;
        }
    }

    /**
     * Menu types of the categories. toString() gives the same number as getValue().
     */
    public enum CategoryTypes {
        /**
         * Codes run 1 to 10 with no reverse lookup, e.g. "" + LiveStream gives "10", not
         * "LiveStream".
         */
        Latest(1),
        Events(2),
        Topics(3),
        Series(4),
        Inspire(5),
        Search(6),
        Comment(7),
        Banner(8),
        Peak(9),
        LiveStream(10);

        private final int value;

        CategoryTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    /**
     * Codes 1 to 5, with no reverse lookup.
     */
    public enum CommentSources {
        TT(1),
        Google(2),
        Facebook(3),
        Twiter(4),
        Admin(5);

        private final int value;

        CommentSources(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum GroupedProductType {
        None(0),
        Events(1),
        Series(2),
        Article(3),
        LiveStream(4);

        private final int value;

        GroupedProductType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ProductType {
        GroupedProduct(10);

        private final int value;

        ProductType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Unlike the others, the codes are lowercase strings. There is no reverse lookup, so text must
     * be matched against getValue(), e.g. "recap" for Recap.
     */
    public enum PeakSegmentQuestionType {
        Journal("journal"),
        Recap("recap"),
        None("none");

        private final String value;

        PeakSegmentQuestionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Carries no server code, so only name() and ordinal() identify a constant, and ordinal()
     * changes if the constants are reordered.
     */
    public enum UpdateWorkbookSegmentStatus {
        Start,
        InProgress,
        End,
        ReInit
    }

    /**
     * Codes 2 and 4 are not used, so getForValue returns null for them.
     */
    public enum PushType {
        Logout(1),
        SubcriptionExpire(3),
        SubcriptionUpdate(5),
        GiftReceived(6);

        private final int value;

        PushType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Compares decimal text, so "5" gives SubcriptionUpdate. "05", " 5" and null return null,
         * because equals needs an exact match.
         */
        public static PushType getForValue(String value) {
            for (PushType type : values()) {
                if (String.valueOf(type.value).equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    public enum LoginTypes {
        Google(1);

        private final int value;

        LoginTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FeedbackEnum {
        General(1),
        Special(2),
        Technical(3);

        private final int value;

        FeedbackEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum NotificationTypes {
        Off(0),
        On(1);

        private final int value;

        NotificationTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Relevance takes 0. There is no reverse lookup, so codes go out only through getValue().
     */
    public enum SortByType {
        Relevance(0),
        Latest_First(1),
        Alphabetical(2);

        private final int value;

        SortByType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * All takes 0, the same code as Relevance in SortByType and All in FormatType. The enums are
     * separate, and their codes must not be mixed.
     */
    public enum SearchDuration {
        All(0),
        LessFive(1),
        FiveToTen(2),
        GreaterTen(3);

        private final int value;

        SearchDuration(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
