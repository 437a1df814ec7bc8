// Stand-in for the Play Store's side of in-app updates: it knows no update for any package unless a
// test's own call sets one. A started flow downloads the update; completing it installs it.
package com.android.vending;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashMap;
import java.util.Map;

public final class PlayStore {

    /** Each package with an update, and that update's install status (0 until it is downloaded). */
    private static final Map<String, Integer> updates = new HashMap<>();

    public static synchronized void setUpdateAvailable(String packageName) {
        updates.put(packageName, 0);
    }

    public static synchronized AppUpdateInfo updateInfo(String packageName) {
        Integer status = updates.get(packageName);
        if (status == null) {
            return new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0);
        }
        return new AppUpdateInfo(status == InstallStatus.DOWNLOADED
                ? UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS : UpdateAvailability.UPDATE_AVAILABLE, status);
    }

    /** Downloads the package's update; false when it has none. */
    public static synchronized boolean download(String packageName) {
        if (!updates.containsKey(packageName)) {
            return false;
        }
        updates.put(packageName, InstallStatus.DOWNLOADED);
        return true;
    }

    /** Installs a downloaded update, after which the package has none; false when none is downloaded. */
    public static synchronized boolean install(String packageName) {
        Integer status = updates.get(packageName);
        if (status == null || status != InstallStatus.DOWNLOADED) {
            return false;
        }
        updates.remove(packageName);
        return true;
    }
}
