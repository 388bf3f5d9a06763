/*
 * Lets a component lock or unlock the drawer in its closed state.
 */
package com.app.timelesstoday.base;

public interface DrawerController {
    void unlockDrawerClosed();
    void lockDrawerClosed();
}
