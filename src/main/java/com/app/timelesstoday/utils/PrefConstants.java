/*
 * Holds the key strings used to store values in preferences: login state, subscription ids,
 * segment completion, language and theme.
 */
package com.app.timelesstoday.utils;

public class PrefConstants {
  public static final String IS_LOGGED_IN = "is_logged_in";

  public static final String USER_SUBSCRIPTION_TYPE_ID = "userSubscriptionTypeId";

  /**
   * Differs from USER_SUBSCRIPTION_TYPE_ID only by its key text, so the two keys store separate
   * values.
   */
  public static final String SUBSCRIPTION_TYPE_ID = "SubscriptionTypeId";

  public static final String TITLE = "title";

  public static final String SINGLE_SEGMENT_COMPLETED = "singleSegmentCompleted";

  public static final String ALL_SEGMENT_COMPLETED = "allSegmentCompleted";

  public static final String SELECTED_APP_LANGUAGE = "selected_app_language";

  /**
   * APP_LANGUAGE, SELECTED_APP_LANGUAGE and SELECTED_LANGUAGE are three separate keys.
   */
  public static final String APP_LANGUAGE = "app_language";

  public static final String SELECTED_LANGUAGE = "selected_language";

  public static final String SELECTED_THEME = "selected_theme";
}
