/*
 * Declares an empty final class with no members or behavior.
 */
package com.app.timelesstoday.utils;

public final class UtilsPlaceholder {

}
