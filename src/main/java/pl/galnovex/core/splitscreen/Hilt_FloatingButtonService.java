/*
 * Injection base for FloatingButtonService. component() builds a ServiceComponentManager on first
 * use under double-checked locking. onCreate then hands the concrete service to the
 * FloatingButtonListener component once, before LifecycleService's own onCreate runs, so injected
 * fields such as the split-screen repository are set before any later lifecycle call.
 */
package pl.galnovex.core.splitscreen;

import androidx.lifecycle.LifecycleService;

import unnamed.CastUtil;
import unnamed.FloatingButtonListener;
import unnamed.GeneratedComponentSource;
import unnamed.ServiceComponentManager;

public abstract class Hilt_FloatingButtonService extends LifecycleService implements GeneratedComponentSource {

    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return component().generatedComponent();
    }

    /**
     * Overridable factory; component() calls it at most once per instance.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager component() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.lifecycle.LifecycleService, android.app.Service
    public void onCreate() {
        // Injection must come before super.onCreate so that code running from onCreate onward can
        // use the injected fields.
        injectIfNecessary();
        super.onCreate();
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated call does nothing, even from inside
            // the injection itself.
            this.injected = true;
            ((FloatingButtonListener) generatedComponent()).onServiceAttached((FloatingButtonService) CastUtil.unsafeCast(this));
        }
    }
}
