/*
 * An empty class with no fields or methods, used only as a type.
 */
package com.app.timelesstoday.models.eventmodels;

public class DrawerCloseEventBean {
}
