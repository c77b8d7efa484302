package com.pelvenix.operation.utils.audiohelp;

/**
 * Plays a voice note. ToBeRepaird2MapFragment only holds one in a field; the order pages that play notes
 * give it its members.
 */
public class UPlayer {
}
