package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the manager from the state and the handler; the context is not needed for it.
 */
final class InstallListenerManagerProvider implements b0<InstallListenerManager> {

    private final b0<UpdateState> stateProvider;
    private final b0<MainThreadHandler> handlerProvider;

    InstallListenerManagerProvider(b0<UpdateState> stateProvider, b0<MainThreadHandler> handlerProvider, b0<Context> contextProvider) {
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public InstallListenerManager a() {
        return new InstallListenerManager(stateProvider.a(), handlerProvider.a());
    }
}
