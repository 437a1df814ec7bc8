package app.update;

import android.content.Context;

import app.update.b_2;
import app.update.e;
import app.update.g;
import app.update.h;
import app.update.i;
import app.update.j;
import app.update.k;
import app.update.r;
import app.update.s;
import app.update.t;
import com.google.android.play.core.internal.a0;
import com.google.android.play.core.internal.b0;

public final class AppUpdateComponent {

    private b0<Context> contextProvider;
    private b0<t> storeProvider;
    private b0<r> stateProvider;
    private b0<e> handlerProvider;
    private b0<g> managerProvider;
    private b0<b_2> serviceProvider;

    /**
     * Each provider is built from the ones assigned above it, so reordering these lines would hand
     * a null field to a later constructor.
     */
    AppUpdateComponent(i component) {

        this.contextProvider = new k(component);

        // the null array argument only selects which j constructor is used
        this.storeProvider = a0.b(new j(this.contextProvider, (char[]) null));

        // Depends on both contextProvider and storeProvider, which must already be set.
        this.stateProvider = a0.b(new s(this.contextProvider, this.storeProvider));

        this.handlerProvider = a0.b(new j(this.contextProvider, (byte[]) null));

        this.managerProvider = a0.b(new h(this.stateProvider, this.handlerProvider, this.contextProvider));

        // The outermost provider. getService reads only this one, and it depends on
        // managerProvider.
        this.serviceProvider = a0.b(new j(this.managerProvider));
    }

    /**
     * Returns whatever serviceProvider.a() yields, and every call goes through the same provider.
     */
    public final b_2 getService() {
        return this.serviceProvider.a();
    }
}
