/*
 * Provider that builds a ContextService from a lazily supplied Context and ServiceDependency. get
 * resolves both lazies and makes a new service on every call. create and newInstance offer the
 * same construction without keeping a factory instance.
 */
package unnamed;

import android.content.Context;
import dagger.Lazy;

public final class ContextServiceFactory implements Provider4<ContextService> {
    public final Lazy<Context> contextProvider;
    public final Lazy<ServiceDependency> dependencyProvider;

    public ContextServiceFactory(Lazy<Context> lazyProvider, Lazy<ServiceDependency> provider) {
        this.contextProvider = lazyProvider;
        this.dependencyProvider = provider;
    }


    @Override
    public ContextService get() {
        return newInstance(this.contextProvider.get(), this.dependencyProvider.get());
    }

    public static ContextServiceFactory create(Lazy<Context> lazyProvider, Lazy<ServiceDependency> provider) {
        return new ContextServiceFactory(lazyProvider, provider);
    }

    /**
     * The dependency arrives as Object and is cast, so a value of another type throws
     * ClassCastException.
     */
    public static ContextService newInstance(Context context, Object dependency) {
        return new ContextService(context, (ServiceDependency) dependency);
    }
}
