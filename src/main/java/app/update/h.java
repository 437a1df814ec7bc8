package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the manager g from the state and the handler; the context is not needed for it.
 */
final class h implements b0<g> {

    private final b0<r> stateProvider;
    private final b0<e> handlerProvider;

    h(b0<r> stateProvider, b0<e> handlerProvider, b0<Context> contextProvider) {
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public g a() {
        return new g(stateProvider.a(), handlerProvider.a());
    }
}
