/*
 * Holds one lazily built AppUpdateComponent in a static field. getComponent is synchronized, so
 * concurrent first calls build it only once, and it builds it from the application context, not
 * the caller's context.
 */
package app.update;

import android.content.Context;

public final class AppUpdateComponentHolder {

    private static AppUpdateComponent component;

    public static synchronized AppUpdateComponent getComponent(Context context) {

        if (component == null) {

            ComponentBuilder builder = new ComponentBuilder();
            builder.setComponent(new AppUpdateModule(context.getApplicationContext()));
            component = builder.build();
        }

        return component;
    }
}
