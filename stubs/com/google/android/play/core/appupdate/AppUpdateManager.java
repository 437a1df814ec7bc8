// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {

    /** Completes a downloaded update. */
    void completeUpdate();

    /** Asks the store for this app's update. */
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Registers a listener for install status changes. */
    void registerListener(InstallStateUpdatedListener listener);

    /** Unregisters a listener. */
    void unregisterListener(InstallStateUpdatedListener listener);

    /** Starts an update flow of the given type; false when the info does not allow it. */
    boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException;
}
