/*
 * Stand-in for Play Core's internal precondition checks (not served here), under the name the
 * project's Lorlavex task files call: Schnauzers checks a state (IllegalStateException when false),
 * Interresponsible checks a reference (NullPointerException when null).
 */
package com.google.android.play.core.internal;

public final class Unorthographically_2 {

    public static void Schnauzers(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalStateException(String.valueOf(errorMessage));
    }

    public static <T> T Interresponsible(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
