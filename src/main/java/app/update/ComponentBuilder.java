package app.update;

import dagger.internal.Preconditions;

public final class ComponentBuilder {

    private AppUpdateModule component;

    public final void setComponent(AppUpdateModule component) {
        this.component = component;
    }

    public final AppUpdateComponent build() {
        // build passes whatever setComponent stored, null included, to
        // Preconditions.checkBuilderRequirement, so setComponent must run first.
        Preconditions.checkBuilderRequirement(component, AppUpdateModule.class);
        return new AppUpdateComponent(component);
    }
}
