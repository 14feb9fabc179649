/*
 * Dagger-style factory for ContextTimeHolder. It keeps providers for a Context and two TimeSource
 * values, and on each get() it asks all three for a value and constructs a new holder. The static
 * create overloads let callers build either the factory or a holder directly.
 */
package unnamed;

import dagger.internal.Provider;

import android.content.Context;

public final class ContextTimeHolderFactory implements Provider6<ContextTimeHolder> {
    public final Provider<Context> contextProvider;
    public final Provider<TimeSource> firstDependencyProvider;
    public final Provider<TimeSource> secondDependencyProvider;
    public ContextTimeHolderFactory(Provider<Context> contextProvider, Provider<TimeSource> firstDependencyProvider, Provider<TimeSource> secondDependencyProvider) {
        this.contextProvider = contextProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }
    @Override
    public ContextTimeHolder get() {
        // No caching: every call builds a new instance. The two TimeSource providers share a type,
        // so swapping them still compiles but swaps the holder's arguments.
        return create(contextProvider.get(), firstDependencyProvider.get(), secondDependencyProvider.get());
    }
    public static ContextTimeHolderFactory create(Provider<Context> contextProvider, Provider<TimeSource> firstDependencyProvider, Provider<TimeSource> secondDependencyProvider) {
        return new ContextTimeHolderFactory(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }
    public static ContextTimeHolder create(Context context, TimeSource firstDependency, TimeSource secondDependency) {
        return new ContextTimeHolder(context, firstDependency, secondDependency);
    }
}
