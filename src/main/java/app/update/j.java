package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides one of three parts, chosen by the constructor: the store t, the handler e, or the
 * service b_2 around the manager g.
 */
@SuppressWarnings("rawtypes")
final class j implements b0 {

    private static final int STORE = 0;
    private static final int HANDLER = 1;
    private static final int SERVICE = 2;

    private final int part;
    private final b0<Context> contextProvider;
    private final b0<g> managerProvider;

    j(b0<Context> contextProvider, char[] store) {
        this(STORE, contextProvider, null);
    }

    j(b0<Context> contextProvider, byte[] handler) {
        this(HANDLER, contextProvider, null);
    }

    j(b0<g> managerProvider) {
        this(SERVICE, null, managerProvider);
    }

    private j(int part, b0<Context> contextProvider, b0<g> managerProvider) {
        this.part = part;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object a() {
        switch (part) {
            case STORE:
                return new t(contextProvider.a());
            case HANDLER:
                return new e(contextProvider.a());
            default:
                return new b_2(managerProvider.a());
        }
    }
}
