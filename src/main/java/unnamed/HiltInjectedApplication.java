/*
 * Application base that builds its dependency component from SplitScreenComponents through a
 * LazyProvider and injects itself once, in onCreate, before Application.onCreate runs.
 */
package unnamed;

import android.app.Application;

import pl.galnovex.common.GpsStateAwareApplication;

public abstract class HiltInjectedApplication extends Application implements GeneratedComponentSource {
    private boolean injected = false;
    /**
     * The component builder runs inside the ValueProvider2 given to LazyProvider, not at field
     * initialisation, and wraps this application in a ContextHolder3.
     */
    private final LazyProvider componentManager = new LazyProvider(new ValueProvider2() {
        @Override
        public Object get() {
            return SplitScreenComponents.builder().contextHolder(new ContextHolder3(HiltInjectedApplication.this)).build();
        }
    });

    public GeneratedComponentSource componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The injected flag turns every call after the first into a no-op. The cast assumes that
        // this instance is a GpsStateAwareApplication.
        if (!injected) {
            injected = true;
            ((SplitScreenComponent) generatedComponent()).inject((GpsStateAwareApplication) CastUtil.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so a subclass that calls super.onCreate has its fields injected
        // before its own code continues.
        hiltInternalInject();
        super.onCreate();
    }

    public final LazyProvider getComponentManager() {
        return this.componentManager;
    }
}
