package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;

/**
 * Keeps the install listeners and tells them of each status change, through the handler.
 */
final class InstallListenerManager {

    final UpdateState state;
    private final MainThreadHandler handler;

    InstallListenerManager(UpdateState state, MainThreadHandler handler) {
        this.state = state;
        this.handler = handler;
    }

    void registerListener(InstallStateUpdatedListener listener) {
        state.listeners.add(listener);
    }

    void unregisterListener(InstallStateUpdatedListener listener) {
        state.listeners.remove(listener);
    }

    void postInstallStatus(int installStatus) {
        handler.post(() -> {
            // A copy, since a listener may unregister itself while it is told.
            for (InstallStateUpdatedListener listener : new ArrayList<>(state.listeners)) {
                listener.onStateUpdate(new InstallState(installStatus));
            }
        });
    }
}
