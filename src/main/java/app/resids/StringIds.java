/*
 * Two static final int constants; no methods or state.
 */
package app.resids;

public final class StringIds {

	public static final int stringOne = 2131427330;

	public static final int stringTwo = 2131427353;
}
