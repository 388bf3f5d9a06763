/*
 * Gates all android.util.Log output behind the ISDEBUG flag. Each level method forwards to println
 * with a level constant and an optional throwable, and println picks the Log call that takes or
 * leaves out the throwable.
 */
package com.app.timelesstoday.utils;

import android.util.Log;

public class Lg {

  /**
   * While this is false, every method in the class returns without writing anything.
   */
  public static boolean ISDEBUG;//default is false

  /**
   * NONE and ASSERT have no case in either switch, so passing them to println writes nothing. The
   * other values equal the matching android.util.Log priorities.
   */
  public static final int NONE = -1;
  public static final int VERBOSE = 2;
  public static final int DEBUG = 3;
  public static final int INFO = 4;
  public static final int WARN = 5;
  public static final int ERROR = 6;
  public static final int ASSERT = 7;

  public static void v(String tag, String objectText) {
    v(tag, objectText, null);
  }

  public static void d(String tag, String objectText) {
    d(tag, objectText, null);
  }

  public static void i(String tag, String objectText) {
    i(tag, objectText, null);
  }

  public static void e(String tag, String objectText) {
    e(tag, objectText, null);
  }

  public static void v(String tag, String objectText, Throwable throwable) {
    println(VERBOSE, tag, objectText, throwable);
  }

  public static void d(String tag, String objectText, Throwable throwable) {
    println(DEBUG, tag, objectText, throwable);
  }

  public static void i(String tag, String objectText, Throwable throwable) {
    println(INFO, tag, objectText, throwable);
  }

  public static void w(String tag, String objectText, Throwable throwable) {
    println(WARN, tag, objectText, throwable);
  }

  public static void e(String tag, String objectText, Throwable throwable) {
    println(ERROR, tag, objectText, throwable);
  }

  public static void println(int level, String tag, String objectText, Throwable throwable) {
    // Any exception thrown while logging is printed and swallowed, so a logging call never throws
    // back to its caller.
    try {
      if (ISDEBUG) {
        // A null throwable selects the two-argument Log call; a non-null one is passed on so its
        // stack trace is logged.
        if (throwable != null) {
          printlnThrowable(level, tag, objectText, throwable);
        } else {
          println(level, tag, objectText);
        }
      }
    } catch (Exception error) {
      error.printStackTrace();
    }
  }

  private static void println(int level, String tag, String objectText) {
    // Any level without a case, such as NONE or ASSERT, falls through the switch and logs nothing.
    switch (level) {
      case VERBOSE: {
        Log.v(tag, objectText);
        break;
      }
      case DEBUG: {
        Log.d(tag, objectText);
        break;
      }
      case INFO: {
        Log.i(tag, objectText);
        break;
      }
      case WARN: {
        Log.w(tag, objectText);
        break;
      }
      case ERROR: {
        Log.e(tag, objectText);
        break;
      }
    }
  }

  private static void printlnThrowable(int level, String tag, String objectText, Throwable throwable) {

    switch (level) {
      case VERBOSE: {
        Log.v(tag, objectText, throwable);
        break;
      }
      case DEBUG: {
        Log.d(tag, objectText, throwable);
        break;
      }
      case INFO: {
        Log.i(tag, objectText, throwable);
        break;
      }
      case WARN: {
        Log.w(tag, objectText, throwable);
        break;
      }
      case ERROR: {
        Log.e(tag, objectText, throwable);
        break;
      }
    }
  }
}
