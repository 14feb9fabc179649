/*
 * Base for sub-services that are plain ContextWrapper objects, not Android services, stopped
 * through ApplicationServiceManager. The base context is chosen once, in the constructor. The
 * lifecycle methods only set flags or clear the binder.
 */
package pl.galnovex.common.service;

import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;

import unnamed.WeakBinder;
import unnamed.SubService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LibCore;

public abstract class BaseService<T extends SubService> extends ContextWrapper implements SubService {
    public static final Companion companion = new Companion(null);

    public boolean started;
    public boolean created;
    public final WeakBinder<T> binder;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
            super();
        }
    }

    @Override
    public boolean isCreated() {
        return this.created;
    }

    public BaseService() {
        // falls back to the application context until the application service is ready
        super( ApplicationServiceManager.ServiceReadyGate.INSTANCE.getService() == null
                ? LibCore.getAppContext()
                : ApplicationServiceManager.ServiceReadyGate.INSTANCE.getService());

        // The unchecked cast requires T to be the subclass's own type; the binder wraps this
        // object and is cleared in onDestroy.
        this.binder = new WeakBinder<>((T) this);
    }

    @Override
    public int onStartCommand(@SuppressWarnings("unused") Intent intent, @SuppressWarnings("unused") int flags) {
        // Sets the flag that isStarted reports, then returns the platform START_STICKY value.
        this.started = true;

        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        this.created = true;
    }

    @Override
    public void onDestroy() {
        this.binder.clearReference();
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void unregisterService() {
        // Passes the runtime subclass, so the manager stops the concrete service rather than
        // BaseService.
        final Class<? extends BaseService> serviceClass = getClass();
        ApplicationServiceManager.INSTANCE.stopSubService(serviceClass);
    }
}
