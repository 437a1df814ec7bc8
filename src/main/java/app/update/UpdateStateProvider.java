package app.update;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Provides the update state. It keeps the store; the context is not needed for it.
 */
final class UpdateStateProvider implements Provider<UpdateState> {

    private final Provider<StoreClient> storeProvider;

    UpdateStateProvider(Provider<Context> contextProvider, Provider<StoreClient> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public UpdateState get() {
        return new UpdateState(storeProvider.get());
    }
}
