/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.timelesstoday.fragments;

public final class FragmentPlaceholder {

}
