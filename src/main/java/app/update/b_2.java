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
public final class b_2 implements AppUpdateManager {

    private final g manager;

    b_2(g manager) {
        this.manager = manager;
    }

    @Override
    public void completeUpdate() {
        if (manager.state.store.c()) {
            manager.c(InstallStatus.INSTALLED);
        }
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.setResult(manager.state.store.a());
        return task;
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        manager.a(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        manager.b(listener);
    }

    /**
     * The flow downloads the update in the background; the listeners hear when it is downloaded.
     */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
        d options = new AppUpdateOptionsBuilder().setAppUpdateType(appUpdateType).b(false).a();
        if (!info.isUpdateTypeAllowed(options.b()) || !manager.state.store.b()) {
            return false;
        }
        manager.c(InstallStatus.DOWNLOADED);
        return true;
    }
}
