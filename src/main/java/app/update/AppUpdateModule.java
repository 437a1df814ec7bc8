package app.update;

import android.content.Context;

/**
 * The component's module: holds the application context that its providers hand on.
 */
final class AppUpdateModule {

    final Context context;

    AppUpdateModule(Context context) {
        this.context = context;
    }
}
