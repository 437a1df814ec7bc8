// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.internal;

/** A provider whose value is made once and then kept. */
public final class a0<T> implements b0<T> {

    private final b0<T> provider;
    private boolean made;
    private T value;

    private a0(b0<T> provider) {
        this.provider = provider;
    }

    public static <T> b0<T> b(b0<T> provider) {
        return new a0<>(provider);
    }

    @Override
    public synchronized T a() {
        if (!made) {
            value = provider.a();
            made = true;
        }
        return value;
    }
}
