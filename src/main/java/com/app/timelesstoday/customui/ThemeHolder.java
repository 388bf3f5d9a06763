/*
 * An empty final class that declares no fields, constructors or methods and holds no state.
 */
package com.app.timelesstoday.customui;

public final class ThemeHolder {
}
