/*
 * One Provider class serves three bindings: the constructor overload sets the part, and get builds
 * a fresh instance of that part on each call. The array argument of the first two overloads only
 * selects the overload; its contents are never read.
 */
package app.update;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Provides one of three parts, chosen by the constructor: the store client, the handler, or
 * the update manager around the listener manager.
 */
@SuppressWarnings("rawtypes")
final class PartProvider implements Provider {

    /**
     * Codes for the part field; SERVICE is reached through the default branch of get, so any other
     * value would also yield the update manager.
     */
    private static final int STORE = 0;
    private static final int HANDLER = 1;
    private static final int SERVICE = 2;

    private final int part;
    private final Provider<Context> contextProvider;
    private final Provider<InstallListenerManager> managerProvider;

    /**
     * The char[] only tells this overload apart from the byte[] one.
     */
    PartProvider(Provider<Context> contextProvider, char[] store) {
        this(STORE, contextProvider, null);
    }

    PartProvider(Provider<Context> contextProvider, byte[] handler) {
        this(HANDLER, contextProvider, null);
    }

    /**
     * No context is kept here, because the update manager gets everything through the listener
     * manager.
     */
    PartProvider(Provider<InstallListenerManager> managerProvider) {
        this(SERVICE, null, managerProvider);
    }

    private PartProvider(int part, Provider<Context> contextProvider, Provider<InstallListenerManager> managerProvider) {
        this.part = part;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        // A new object per call, so a single shared instance needs caching outside this class.
        switch (part) {
            case STORE:
                return new StoreClient(contextProvider.get());
            case HANDLER:
                return new MainThreadHandler(contextProvider.get());
            default:
                return new AppUpdateManagerImpl(managerProvider.get());
        }
    }
}
