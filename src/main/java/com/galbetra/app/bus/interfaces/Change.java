package com.galbetra.app.bus.interfaces;

/**
 * Kinds of transfer end points.
 */
public interface Change {

    /**
     * STATION is a bus station, LOCATION the user's own position, MAP a place picked on the map or
     * found by search. The history table stores the name (toString) and value reads it back.
     */
    enum ChangeType {
        STATION, LOCATION, MAP;

        public static ChangeType value(String name) {
            return valueOf(name);
        }
    }
}
