/*
 * An empty final class with no fields or methods; it carries no state and does nothing when
 * referenced.
 */
package com.app.timelesstoday.customui;

public final class StyleHolder {
}
