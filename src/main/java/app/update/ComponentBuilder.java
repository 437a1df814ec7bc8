package app.update;

import com.google.android.play.core.internal.n;

public final class ComponentBuilder {

    private AppUpdateModule component;

    public final void setComponent(AppUpdateModule component) {
        this.component = component;
    }

    public final AppUpdateComponent build() {
        // build passes whatever setComponent stored, null included, to n.b, so setComponent must
        // run first.
        n.b(component, AppUpdateModule.class);
        return new AppUpdateComponent(component);
    }
}
