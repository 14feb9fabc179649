package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import dagger.internal.Preconditions;

public final class CoordinateModeCyclerFactory implements ObjectProvider<CoordinateModeCycler> {
  public static CoordinateModeCycler create(CurrentLocationRepository repository) {
    // Construction is delegated to FeatureFactory, and the result is wrapped through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createCoordinateModeCycler(repository));
  }
}
