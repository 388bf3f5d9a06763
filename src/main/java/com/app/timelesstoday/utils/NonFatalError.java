/*
 * Sends user context and non-fatal errors to Firebase Crashlytics. logUserOnCrashlytics sets
 * custom keys and a log line for either a logged-in user or a guest. Each report method builds a
 * text block of user details, build type and call-site data, wraps it in a new Exception and
 * records it. The report methods differ in whether they attach a cause, copy the original stack
 * trace or trim their own frame.
 */
package com.app.timelesstoday.utils;

import com.app.timelesstoday.analytics.AnalyticsConstants;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Locale;

import okhttp3.Request;

public class NonFatalError {
  public static void logUserOnCrashlytics() {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    PrefMgr pref = PrefMgr.get();
    crashlytics.setCustomKey("UserLanguage", pref.getSelectedAppLanguage());
    // The installation id comes from a shared analytics constant, not from PrefMgr.
    String installationId = AnalyticsConstants.Value.FIREBASE_INSTANCE_ID;
    crashlytics.setCustomKey("InstallationId", installationId);

    if (pref.isLoggedIn()) {
      int userId = pref.getUserId();
      String userName = pref.getUserName();
      String userEmail = pref.getUserEmail();
      // Locale.ENGLISH keeps %d in ASCII digits whatever the device locale is.
      String userDetail = String.format(Locale.ENGLISH, "Android, Build Type: %s, UserId: %d, UserEmail: %s, InstallId: %s", "release", userId, userEmail, installationId);
      crashlytics.log(userDetail);
      crashlytics.setCustomKey("UserEmail", userEmail);
      crashlytics.setCustomKey("UserId", userId);
      crashlytics.setCustomKey("UserName", userName);
    } else {
        String userDetail = String.format(Locale.ENGLISH, "Android, Build Type: %s, UserId: Guest, InstallId: %s", "release", installationId);
      crashlytics.log(userDetail);
      // Guests get empty and zero values, which overwrite keys left by a user who was logged in
      // earlier.
      crashlytics.setCustomKey("UserEmail", "");
      crashlytics.setCustomKey("UserId", 0);
      crashlytics.setCustomKey("UserName", "");
    }
  }

  public static void reportNonFatalErrorToFirebase(String fileName, String message, Throwable tr) {
    PrefMgr pref = PrefMgr.get();
    String userDetail;
    // Defaults to the guest text and is replaced only when PrefMgr reports a login.
    userDetail = "Android - UserId:Guest";
    if (pref.isLoggedIn()) {
      userDetail = "Android - UserId:" + pref.getUserId() + "\nUserName:" + pref.getUserName() + "\nUserEmail:" + pref.getUserEmail();
    }
    message = tr + ", \nBuild Type release, \nUser Detail " + userDetail + ", \nTTApplication Version 1.9.12(76), \nFile Name " + fileName + ", \nMessage " + message;
    // fillInStackTrace, which the Throwable constructor calls, copies tr's stack trace, so the
    // report points at the original failure rather than at this method. tr must be non-null, since
    // both the message and the trace read from it.
    Exception exception = new Exception(message, tr) {
      @Override
      public synchronized Throwable fillInStackTrace() {
        setStackTrace(tr.getStackTrace());
        return this;
      }
    };
    FirebaseCrashlytics.getInstance().recordException(exception);
  }

  public static void reportNonFatalErrorToFirebaseForApi(String fileName, String methodName, Request request, String requestParams, String response, Exception e, Throwable throwable, int lineNumber) {
    PrefMgr pref = PrefMgr.get();
    String userDetail;
    userDetail = "Android - UserId:Guest";
    if (pref.isLoggedIn()) {
      userDetail = "Android - UserId:" + pref.getUserId() + "\nUserName:" + pref.getUserName() + "\nUserEmail:" + pref.getUserEmail();
    }
    String message = throwable + ", \nException " + e + ", \nBuild Type release, \nUser Detail " + userDetail + ", \nTTApplication Version 1.9.12(76), \nFile Name " + fileName + ", \nMethod Name " + methodName + ", \nLine Number " + lineNumber + ", \nRequest " + request + ", \nRequest Param " + requestParams + ", \nResponse " + response;
    // No cause is attached and the trace is the one captured here. The exception e and the
    // throwable appear only as text in the message.
    Exception exception = new Exception(message);
    FirebaseCrashlytics.getInstance().recordException(exception);
  }

  public static void reportNonFatalErrorToFirebaseForBilling(String subscriptionType, Request request, Throwable throwable) {
    PrefMgr pref = PrefMgr.get();
    String userDetail;
    userDetail = "Android - UserId:Guest";
    if (pref.isLoggedIn()) {
      userDetail = "Android - UserId:" + pref.getUserId() + "\nUserName:" + pref.getUserName() + "\nUserEmail:" + pref.getUserEmail();
    }
    String message = throwable + ", \nException " + throwable + ", \nBuild Type release, \nUser Detail " + userDetail + ", \nTTApplication Version 1.9.12(76), \nSubscription type " + subscriptionType + ", \nRequest " + request;
    // The throwable is both attached as the cause and written twice into the message text.
    Exception exception = new Exception(message, throwable);
    FirebaseCrashlytics.getInstance().recordException(exception);
  }

  public static void reportNonFatalPeakError(String fileName, String methodName, Request request, String requestParams, String response, Exception e, Throwable throwable, int lineNumber) {
    PrefMgr pref = PrefMgr.get();
    String userDetail;
    userDetail = "Android - UserId:Guest";
    if (pref.isLoggedIn()) {
      userDetail = "Android - UserId:" + pref.getUserId() +
                   "\nUserName:" + pref.getUserName() +
                   "\nUserEmail:" + pref.getUserEmail();
    }
    String message = throwable + ", \nException " + e + ", \nBuild Type release" +
                     ", \nUser Detail " + userDetail + ", \nTTApplication Version 1.9.12(76)" +
                     ", \nFile Name " + fileName + ", \nMethod Name " + methodName + ", \nLine Number " + lineNumber +
                     ", \nRequest " + request + ", \nRequest Param " + requestParams + ", \nResponse " + response;
    Exception exception = new Exception(message);
    // drop this method's own frame from the reported trace
    StackTraceElement[] trace = exception.getStackTrace();
    // Removes element 0, which is this method, so the trace starts at the caller:
    // [reportNonFatalPeakError, caller, ...] becomes [caller, ...].
    trace = Arrays.copyOfRange(trace, 1, trace.length);
    exception.setStackTrace(trace);
    FirebaseCrashlytics.getInstance().recordException(exception);
  }

  public static void reportNonFatalToFirebaseForJwPlayer(String filename, String methodName, int lineNumber, String jwPlayerVersion, String message) {
    PrefMgr pref = PrefMgr.get();
    String userId = "Android - UserId:Guest";
    if (pref.isLoggedIn()){
      userId = "Android - UserId:" + pref.getUserId() + "\nUserName:" + pref.getUserName() +
               "\nUserEmail:" + pref.getUserEmail();
    }
    message = message + ", \nUser Detail " + userId + ", \nBuild Type release" +
              ", \nFileName "+ filename + ", \nMethod Name "
              + methodName + ", \nLine Number "+ lineNumber + ", \nTTApplication Version 1.9.12"
              + ", \nJwPlayer Version " + jwPlayerVersion;
    // The caller's message comes first, followed by user details, call-site data and the player
    // version.
    Exception exception = new Exception(message);
    FirebaseCrashlytics.getInstance().recordException(exception);
  }
}
