/*
 * Four static final int constants, read by value; the class has no methods or state.
 */
package app.resids;

public final class DrawableIds {

    public static final int drawableOne = 2130837505;

    public static final int drawableTwo = 2130837506;

    public static final int drawableThree = 2130837530;

    public static final int drawableFour = 2130837531;
}
