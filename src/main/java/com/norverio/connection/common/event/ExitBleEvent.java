package com.norverio.connection.common.event;

/**
 * EventBus event that ends the Bluetooth screens; mode 2 means the Bluetooth connection was lost.
 */
public class ExitBleEvent {

    private int mode;

    public ExitBleEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
