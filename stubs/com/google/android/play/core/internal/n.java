// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.internal;

public final class n {

    /** Refuses a missing value, naming its type. */
    public static <T> void b(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
