package app.update;

import android.content.Context;

import com.google.android.play.core.internal.b0;

/**
 * Provides the module's context.
 */
final class ContextProvider implements b0<Context> {

    private final AppUpdateModule module;

    ContextProvider(AppUpdateModule module) {
        this.module = module;
    }

    @Override
    public Context a() {
        return module.context;
    }
}
