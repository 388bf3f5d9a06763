/*
 * Holds one open-or-closed flag for a drawer; isDrawerClosed just negates it, so the two getters
 * always give opposite answers, even after the setter changes it.
 */
package com.app.timelesstoday.models.events;

public class LeftDrawerToggleEvent{

    private boolean isDrawerOpened;

    public LeftDrawerToggleEvent(boolean isOpen){
        this.isDrawerOpened = isOpen;
    }

    public boolean isDrawerOpened() {
        return isDrawerOpened;
    }

    public boolean isDrawerClosed(){
        return !isDrawerOpened;
    }

    public void setIsDrawerOpened(boolean drawerOpened) {
        isDrawerOpened = drawerOpened;
    }
}
