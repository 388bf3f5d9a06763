/*
 * Declares an empty final class with no members or behavior.
 */
package com.app.timelesstoday.db;

public final class EmptyDbMarkerB {
    // NO-OP
}
