/*
 * Builds a RequestDispatcher from five providers: two TimeSource providers, a RouteStrategy, an
 * EventUploader and an UploadWorkInitializer. create only stores the providers. Each get call asks
 * every provider for a value and passes the values to newInstance in constructor order.
 * newInstance also lets callers who already hold the five objects build a dispatcher without
 * providers.
 */
package unnamed;

import dagger.internal.Provider;

public final class DataModelFactory implements Provider6<RequestDispatcher> {
    public final Provider<TimeSource> primaryProvider;
    public final Provider<TimeSource> secondaryProvider;
    public final Provider<RouteStrategy> strategyProvider;
    public final Provider<EventUploader> uploaderProvider;
    public final Provider<UploadWorkInitializer> initializerProvider;

    public DataModelFactory(Provider<TimeSource> primaryProvider, Provider<TimeSource> secondaryProvider, Provider<RouteStrategy> strategyProvider, Provider<EventUploader> uploaderProvider, Provider<UploadWorkInitializer> initializerProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.strategyProvider = strategyProvider;
        this.uploaderProvider = uploaderProvider;
        this.initializerProvider = initializerProvider;
    }

    public static DataModelFactory create(Provider<TimeSource> primaryProvider, Provider<TimeSource> secondaryProvider, Provider<RouteStrategy> strategyProvider, Provider<EventUploader> uploaderProvider, Provider<UploadWorkInitializer> initializerProvider) {
        return new DataModelFactory(primaryProvider, secondaryProvider, strategyProvider, uploaderProvider, initializerProvider);
    }

    /**
     * Static and provider-free, so it can be called with ready instances; the arguments go to the
     * RequestDispatcher constructor unchanged and in the same order.
     */
    public static RequestDispatcher newInstance(TimeSource primaryExecutor, TimeSource secondaryExecutor, RouteStrategy strategy, EventUploader eventUploader, UploadWorkInitializer initializer) {
        return new RequestDispatcher(primaryExecutor, secondaryExecutor, strategy, eventUploader, initializer);
    }

    @Override
    public RequestDispatcher get() {
        // Order matters here: the primary TimeSource goes first and the secondary second. Both
        // share one type, so swapping them would still compile.
        return newInstance(this.primaryProvider.get(), this.secondaryProvider.get(), this.strategyProvider.get(), this.uploaderProvider.get(), this.initializerProvider.get());
    }
}
