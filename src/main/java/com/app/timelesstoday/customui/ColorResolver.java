/*
 * An empty final class that declares no fields, constructors or methods, so it holds no state and
 * no behavior.
 */
package com.app.timelesstoday.customui;

public final class ColorResolver {

}
