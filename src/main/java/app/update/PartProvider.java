package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides one of three parts, chosen by the constructor: the store client, the handler, or
 * the update manager around the listener manager.
 */
@SuppressWarnings("rawtypes")
final class PartProvider implements b0 {

    private static final int STORE = 0;
    private static final int HANDLER = 1;
    private static final int SERVICE = 2;

    private final int part;
    private final b0<Context> contextProvider;
    private final b0<InstallListenerManager> managerProvider;

    PartProvider(b0<Context> contextProvider, char[] store) {
        this(STORE, contextProvider, null);
    }

    PartProvider(b0<Context> contextProvider, byte[] handler) {
        this(HANDLER, contextProvider, null);
    }

    PartProvider(b0<InstallListenerManager> managerProvider) {
        this(SERVICE, null, managerProvider);
    }

    private PartProvider(int part, b0<Context> contextProvider, b0<InstallListenerManager> managerProvider) {
        this.part = part;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object a() {
        switch (part) {
            case STORE:
                return new StoreClient(contextProvider.a());
            case HANDLER:
                return new MainThreadHandler(contextProvider.a());
            default:
                return new AppUpdateManagerImpl(managerProvider.a());
        }
    }
}
