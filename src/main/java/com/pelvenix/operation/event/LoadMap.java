package com.pelvenix.operation.event;

/**
 * EventBus event: the home map has been placed at the user's position.
 */
public class LoadMap {
}
