/*
 * Makes the locale of the given Resources match the language code stored in preferences. It leaves
 * the configuration alone when the languages already match. Otherwise it updates the locale,
 * layout direction and default locale, then refreshes the Crashlytics user keys.
 */
package com.app.timelesstoday.utils;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language stored in preferences to the given resources.
 */
public final class LanguageManager {
  private LanguageManager() {
    // not called
  }

  @TargetApi(17)
  public static void changeAppLanguage(Resources resources) {
      Configuration configuration = resources.getConfiguration();
      String selectedAppLanguage = PrefMgr.get().getSelectedAppLanguage();
      String currentAppLanguage = configuration.locale.getLanguage();

      // Case is ignored, so a stored "EN" counts as equal to a current "en" and causes no update.
      if (currentAppLanguage.equalsIgnoreCase(selectedAppLanguage)) {
          return;
      }

      Locale locale = new Locale(selectedAppLanguage);
      Locale.setDefault(locale);

      // Below API 17 the public locale field is set directly, because setLocale does not exist
      // there.
      if (Build.VERSION.SDK_INT < 17) {
          configuration.locale = locale;
      } else {
          configuration.setLocale(locale);
      }
      Locale.setDefault(locale);

      if (Build.VERSION.SDK_INT >= 17) {
          // Sets the layout direction from the new locale, so a right-to-left language also
          // mirrors the layout.
          configuration.setLayoutDirection(configuration.locale);
      }

      resources.updateConfiguration(configuration, resources.getDisplayMetrics());

      // only reached when the locale language actually changed
      Lg.d("selectedAppLanguage", "" + selectedAppLanguage);
      // Runs only after a change, so the user-language key reported to Crashlytics follows the new
      // language.
      NonFatalError.logUserOnCrashlytics();
  }
}
