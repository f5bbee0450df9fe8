/*
 * Holds no fields or methods, so an instance signals only through its class type.
 */
package com.calvario.waterhome.mvp.event;

public class ToggleEvent {
}
