package app.update;

import android.content.Context;
import android.os.Handler;

/**
 * Runs install status changes on the main looper.
 */
final class e extends Handler {

    e(Context context) {
        super(context.getMainLooper());
    }
}
