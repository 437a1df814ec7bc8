/*
 * Wires the update service's object graph by hand. A context provider built from the module feeds
 * the store, update-state and handler providers, and these feed the install-listener manager and
 * then the service. Every provider except the context one is wrapped in DoubleCheck, so its first
 * get() result is cached and reused for the life of this component. The fields must be assigned in
 * this order because each constructor reads fields set above it.
 */
package app.update;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppUpdateComponent {

    private Provider<Context> contextProvider;
    private Provider<StoreClient> storeProvider;
    private Provider<UpdateState> stateProvider;
    private Provider<MainThreadHandler> handlerProvider;
    private Provider<InstallListenerManager> managerProvider;
    private Provider<AppUpdateManagerImpl> serviceProvider;

    AppUpdateComponent(AppUpdateModule component) {

        // This provider is not wrapped in DoubleCheck, so every get() goes straight to
        // ContextProvider.
        this.contextProvider = new ContextProvider(component);

        // the null array argument only selects which PartProvider constructor is used
        this.storeProvider = DoubleCheck.provider(new PartProvider(this.contextProvider, (char[]) null));

        this.stateProvider = DoubleCheck.provider(new UpdateStateProvider(this.contextProvider, this.storeProvider));

        this.handlerProvider = DoubleCheck.provider(new PartProvider(this.contextProvider, (byte[]) null));

        // This provider needs three providers assigned above. If the assignments were reordered,
        // it would receive null, the default value of a field not yet assigned.
        this.managerProvider = DoubleCheck.provider(new InstallListenerManagerProvider(this.stateProvider, this.handlerProvider, this.contextProvider));

        // The service depends only on the manager provider, so the cached service always wraps the
        // single cached manager.
        this.serviceProvider = DoubleCheck.provider(new PartProvider(this.managerProvider));
    }

    /**
     * Returns whatever serviceProvider.get() yields, and every call goes through the same provider.
     */
    public final AppUpdateManagerImpl getService() {
        return this.serviceProvider.get();
    }
}
