/*
 * Supplies a ModelFactory5 through a static create method that hands its five dependencies, in the
 * same order, to a builder; a null result fails with an exception from Dagger's preconditions
 * instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactory4 implements ObjectProvider<ModelFactory5> {
    /**
     * Builds the service with Builder.createService24 and wraps it through Preconditions.checkNotNullFromProvides.
     */
    public static ModelFactory5 create(final ResourceAccessor forecastRepoImpl, final NavigationActions routeServiceImpl, final GpsLatencyCompensationPreference userAgentInterceptor, final ProviderRegistry uuid, final RouteStepCounter okHttpClient) {
        return Preconditions.checkNotNullFromProvides(Builder.createService24(forecastRepoImpl, routeServiceImpl, userAgentInterceptor, uuid, okHttpClient));
    }
}
