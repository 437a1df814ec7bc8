/*
 * Hands out the context stored in AppUpdateModule, returning the module's same object on every
 * get.
 */
package app.update;

import android.content.Context;

import dagger.internal.Provider;

/**
 * Provides the module's context.
 */
final class ContextProvider implements Provider<Context> {

    private final AppUpdateModule module;

    ContextProvider(AppUpdateModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}
