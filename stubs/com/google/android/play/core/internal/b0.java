// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.internal;

/** Provides a value. */
public interface b0<T> {

    T a();
}
