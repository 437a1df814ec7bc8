package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the update state. It keeps the store; the context is not needed for it.
 */
final class UpdateStateProvider implements b0<UpdateState> {

    private final b0<StoreClient> storeProvider;

    UpdateStateProvider(b0<Context> contextProvider, b0<StoreClient> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public UpdateState a() {
        return new UpdateState(storeProvider.a());
    }
}
