/*
 * Dagger-style provider that passes six dependencies to ComponentFactory8.createService13 and
 * returns the resulting ServiceModel, failing if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider2 implements ObjectProvider<ServiceModel> {
    public static ServiceModel provide(ApiConfig2 dateUtils, StringProvider userModel, ResourceAccessor lastKnownMapState, NavigationActions searchHistory, ProviderRegistry context, RouteStepCounter searchProvider) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService13(dateUtils, userModel, lastKnownMapState, searchHistory, context, searchProvider));
    }
}
