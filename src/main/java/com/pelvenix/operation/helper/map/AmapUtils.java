package com.pelvenix.operation.helper.map;

/**
 * Markers of the Gaode map. The Gaode SDK is not part of this build: no Gaode map is ever made, so there are
 * never markers to remove.
 */
public class AmapUtils {

    public static void removeMarkers() {
    }
}
