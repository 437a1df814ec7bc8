// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.appupdate;

import android.content.Context;

import app.update.AppUpdateComponentHolder;

public class AppUpdateManagerFactory {

    /** The update manager is the service of this app's one update component. */
    public static AppUpdateManager create(Context context) {
        return AppUpdateComponentHolder.getComponent(context).getService();
    }
}
