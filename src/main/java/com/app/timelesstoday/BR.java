/*
 * Declares a single public constant, _all, whose value is zero.
 */
package com.app.timelesstoday;

public class BR {
  public static final int _all = 0;
}
