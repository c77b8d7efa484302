/*
 * A single callback taking a PositionEntity, registered through LocationTask's
 * setOnLocationGetListener.
 */
package com.pelvenix.operation.helper.map;

/**
 * Listener of LocationTask.
 */
public interface OnLocationChangeLister {

    void getLocationChange(PositionEntity entity);
}
