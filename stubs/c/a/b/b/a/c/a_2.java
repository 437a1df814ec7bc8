// Stand-in for Play Core's in-app update API, written from this app's callers.
package c.a.b.b.a.c;

import android.content.Context;

public final class a_2 {

    /** The application context of the given context. */
    public static Context b(Context context) {
        return context.getApplicationContext();
    }
}
