/*
 * Injection base for SplitScreenService. A lazily built, lock-guarded ServiceComponentManager
 * supplies a component, which is cast to SplitScreenInjector. That component injects the concrete
 * service once in onCreate, before AccessibilityService setup.
 */
package pl.galnovex.core.splitscreen;

import android.accessibilityservice.AccessibilityService;

import unnamed.CastUtil;
import unnamed.GeneratedComponentSource;
import unnamed.ServiceComponentManager;
import unnamed.SplitScreenInjector;

public abstract class Hilt_SplitScreenService extends AccessibilityService implements GeneratedComponentSource {

    /**
     * Volatile because component() reads this field without the lock on its first check.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return component().generatedComponent();
    }

    public ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    /**
     * Double-checked: the lock is taken only while no manager exists, and the second check stops
     * two threads from each building one.
     */
    public final ServiceComponentManager component() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponent();
                }
            }
        }
        return this.componentManager;
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // The cast to SplitScreenService is unchecked; it holds only because that class is the
            // one extending this base.
            this.injected = true;
            ((SplitScreenInjector) generatedComponent()).inject((SplitScreenService) CastUtil.unsafeCast(this));
        }
    }

    @Override // android.accessibilityservice.AccessibilityService, android.app.Service
    public void onCreate() {
        // Injecting before super.onCreate gives SplitScreenService its repository before any start
        // command or accessibility event reads it.
        injectIfNecessary();
        super.onCreate();
    }
}
