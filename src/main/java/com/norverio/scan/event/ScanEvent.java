package com.norverio.scan.event;

/**
 * EventBus event asking the open screen for a code scan: type 1 a QR code, any other type a one-dimensional code.
 */
public class ScanEvent {

    private final int type;

    public ScanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
