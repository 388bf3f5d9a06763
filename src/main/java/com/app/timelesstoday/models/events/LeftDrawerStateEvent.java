/*
 * Wraps an integer drawer state and reads it as idle for 0, dragging for 1 and settling for 2.
 */
package com.app.timelesstoday.models.events;

public final class LeftDrawerStateEvent {

    /**
     * Any other value makes all three checks return false.
     */
    public int state;

    public LeftDrawerStateEvent(int state) {
        this.state = state;
    }

    public boolean isDragging() {
        return state == 1;
    }

    public boolean isIdle() {
        return state == 0;
    }

    public boolean isSettling() {
        return state == 2;
    }
}
