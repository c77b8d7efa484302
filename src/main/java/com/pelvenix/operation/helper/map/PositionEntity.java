package com.pelvenix.operation.helper.map;

/**
 * A position that LocationTask hands to its listener.
 */
public class PositionEntity {
}
