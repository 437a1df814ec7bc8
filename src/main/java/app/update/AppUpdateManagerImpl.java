/*
 * Implements the Play Core update manager on top of a shared InstallListenerManager. Info,
 * download and install calls go to the StoreClient held in the manager's UpdateState. Each success
 * is announced to the registered listeners as an install status posted through the main-thread
 * handler. Listeners therefore hear a status only after the call that caused it has returned and
 * the main looper has run.
 */
package app.update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

/**
 * The update manager that AppUpdateManagerFactory hands out.
 */
public final class AppUpdateManagerImpl implements AppUpdateManager {

    /**
     * Reaches the shared state and listener list; the update state is never copied into this
     * class.
     */
    private final InstallListenerManager manager;

    AppUpdateManagerImpl(InstallListenerManager manager) {
        this.manager = manager;
    }

    @Override
    public void completeUpdate() {
        // Nothing is posted on a failed install, so listeners see no status change at all rather
        // than a failure status.
        if (manager.state.store.install()) {
            manager.postInstallStatus(InstallStatus.INSTALLED);
        }
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // The result is set before the task is returned, and the info is fetched from the store on
        // every call, never cached.
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(manager.state.store.updateInfo());
        return task;
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        manager.registerListener(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        manager.unregisterListener(listener);
    }

    /**
     * The flow downloads the update in the background; the listeners hear when it is downloaded.
     */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        // The activity and request code are not used; only the update type reaches the options,
        // and asset pack deletion is fixed at false.
        AppUpdateOptions options = new AppUpdateOptionsBuilder().setAppUpdateType(appUpdateType).setAllowAssetPackDeletion(false).build();
        // Short-circuit order matters: when the info does not allow the type, no download is
        // attempted and the method returns false at once.
        if (!info.isUpdateTypeAllowed(options.appUpdateType()) || !manager.state.store.download()) {
            return false;
        }
        // Posted rather than delivered directly, so listeners run later on the main looper, after
        // this method has returned true.
        manager.postInstallStatus(InstallStatus.DOWNLOADED);
        return true;
    }
}
