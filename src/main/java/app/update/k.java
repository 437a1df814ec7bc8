package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the module's context.
 */
final class k implements b0<Context> {

    private final i module;

    k(i module) {
        this.module = module;
    }

    @Override
    public Context a() {
        return module.context;
    }
}
