package app.update;

import android.content.Context;
import android.os.Handler;

/**
 * Runs install status changes on the main looper.
 */
final class MainThreadHandler extends Handler {

    MainThreadHandler(Context context) {
        super(context.getMainLooper());
    }
}
