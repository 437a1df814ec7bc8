package app.update;

import android.content.Context;
import com.google.android.play.core.internal.a0;
import com.google.android.play.core.internal.b0;

public final class AppUpdateComponent {

    private b0<Context> contextProvider;
    private b0<StoreClient> storeProvider;
    private b0<UpdateState> stateProvider;
    private b0<MainThreadHandler> handlerProvider;
    private b0<InstallListenerManager> managerProvider;
    private b0<AppUpdateManagerImpl> serviceProvider;

    /**
     * Each provider is built from the ones assigned above it, so reordering these lines would hand
     * a null field to a later constructor.
     */
    AppUpdateComponent(AppUpdateModule component) {

        this.contextProvider = new ContextProvider(component);

        // the null array argument only selects which PartProvider constructor is used
        this.storeProvider = a0.b(new PartProvider(this.contextProvider, (char[]) null));

        // Depends on both contextProvider and storeProvider, which must already be set.
        this.stateProvider = a0.b(new UpdateStateProvider(this.contextProvider, this.storeProvider));

        this.handlerProvider = a0.b(new PartProvider(this.contextProvider, (byte[]) null));

        this.managerProvider = a0.b(new InstallListenerManagerProvider(this.stateProvider, this.handlerProvider, this.contextProvider));

        // The outermost provider. getService reads only this one, and it depends on
        // managerProvider.
        this.serviceProvider = a0.b(new PartProvider(this.managerProvider));
    }

    /**
     * Returns whatever serviceProvider.a() yields, and every call goes through the same provider.
     */
    public final AppUpdateManagerImpl getService() {
        return this.serviceProvider.a();
    }
}
