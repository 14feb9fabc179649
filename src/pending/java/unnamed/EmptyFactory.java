/*
 * Provider factory that obtains a CurrentLocationRepository from FeatureFactory with no inputs and
 * throws if the result is null.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import dagger.internal.Preconditions;

public final class EmptyFactory implements ObjectProvider<CurrentLocationRepository> {
   public static CurrentLocationRepository create() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createCurrentLocationRepository());
   }
}
