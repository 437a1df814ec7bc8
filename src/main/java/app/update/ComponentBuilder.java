package app.update;

import app.update.i;
import com.google.android.play.core.internal.n;

public final class ComponentBuilder {

    private i component;

    public final void setComponent(i component) {
        this.component = component;
    }

    public final AppUpdateComponent build() {
        // build passes whatever setComponent stored, null included, to n.b, so setComponent must
        // run first.
        n.b(component, i.class);
        return new AppUpdateComponent(component);
    }
}
