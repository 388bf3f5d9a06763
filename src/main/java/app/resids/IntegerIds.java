/*
 * A single static final int constant; no methods or state.
 */
package app.resids;

public final class IntegerIds {

  public static final int integerOne = 2131755009;
}
