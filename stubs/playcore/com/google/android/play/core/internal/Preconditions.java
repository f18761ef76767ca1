/*
 * Stand-in for Play Core's internal precondition checks (not served here; the real class name is
 * itself obfuscated in Play Core), as the project's Lorlavex task files call them: checkState
 * checks a state (IllegalStateException when false), checkNotNull checks a reference
 * (NullPointerException when null).
 */
package com.google.android.play.core.internal;

public final class Preconditions {

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalStateException(String.valueOf(errorMessage));
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
