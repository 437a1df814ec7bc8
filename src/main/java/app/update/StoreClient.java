package app.update;

import android.content.Context;

import com.android.vending.PlayStore;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * This app's side of the store: asks it about this package's update.
 */
final class StoreClient {

    private final String packageName;

    StoreClient(Context context) {
        this.packageName = context.getPackageName();
    }

    AppUpdateInfo updateInfo() {
        return PlayStore.updateInfo(packageName);
    }

    /** Downloads the update; false when there is none. */
    boolean download() {
        return PlayStore.download(packageName);
    }

    /** Installs the downloaded update; false when none is downloaded. */
    boolean install() {
        return PlayStore.install(packageName);
    }
}
