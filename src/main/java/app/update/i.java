package app.update;

import android.content.Context;

/**
 * The component's module: holds the application context that its providers hand on.
 */
final class i {

    final Context context;

    i(Context context) {
        this.context = context;
    }
}
