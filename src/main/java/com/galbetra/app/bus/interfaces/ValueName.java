package com.galbetra.app.bus.interfaces;

/**
 * Marker for the models and bus networks; they read no constant of it.
 */
public interface ValueName {
}
