package app.update;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Provides the manager from the state and the handler; the context is not needed for it.
 */
final class InstallListenerManagerProvider implements Provider<InstallListenerManager> {

    private final Provider<UpdateState> stateProvider;
    private final Provider<MainThreadHandler> handlerProvider;

    InstallListenerManagerProvider(Provider<UpdateState> stateProvider, Provider<MainThreadHandler> handlerProvider, Provider<Context> contextProvider) {
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public InstallListenerManager get() {
        return new InstallListenerManager(stateProvider.get(), handlerProvider.get());
    }
}
