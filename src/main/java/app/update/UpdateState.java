package app.update;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The update's state: the store behind it and the listeners registered for its install status.
 */
final class UpdateState {

    final StoreClient store;
    final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    UpdateState(StoreClient store) {
        this.store = store;
    }
}
