package app.update;

import android.content.Context;

import com.android.vending.PlayStore;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * This app's side of the store: asks it about this package's update.
 */
final class t {

    private final String packageName;

    t(Context context) {
        this.packageName = context.getPackageName();
    }

    AppUpdateInfo a() {
        return PlayStore.updateInfo(packageName);
    }

    /** Downloads the update; false when there is none. */
    boolean b() {
        return PlayStore.download(packageName);
    }

    /** Installs the downloaded update; false when none is downloaded. */
    boolean c() {
        return PlayStore.install(packageName);
    }
}
