/*
 * Only this checkNotNull exists here; the framework's class also has message overloads and
 * argument and state checks.
 */
package com.jess.arms.utils;

/**
 * Stand-in for the MVP framework's argument checks.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
