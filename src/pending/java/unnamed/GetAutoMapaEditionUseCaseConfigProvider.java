/*
 * Dagger-style provider helper whose static create builds a GetAutoMapaEditionUseCaseConfig from a
 * current-location repository, an edition repository and a coroutine dispatcher through
 * FeatureFactory. It declares no fields and no other members.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class GetAutoMapaEditionUseCaseConfigProvider implements ObjectProvider<GetAutoMapaEditionUseCaseConfig> {

    /**
     * Builds the config through the factory and passes the result through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static GetAutoMapaEditionUseCaseConfig create(
            CurrentLocationRepository currentLocationRepository, AutoMapaEditionRepository repository,
            CoroutineDispatcher coroutinesDispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createUseCaseConfig(currentLocationRepository,
                repository, coroutinesDispatcher));
    }
}
