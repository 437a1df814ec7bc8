package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the state r. It keeps the store; the context is not needed for it.
 */
final class s implements b0<r> {

    private final b0<t> storeProvider;

    s(b0<Context> contextProvider, b0<t> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public r a() {
        return new r(storeProvider.a());
    }
}
