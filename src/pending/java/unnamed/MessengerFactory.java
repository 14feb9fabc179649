/*
 * Builds a LocationChannelHandler from a MapWrapper, a CurrentLocationRepository and a Flutter
 * BinaryMessenger through FeatureFactory, and returns it through ProviderChecks.ofInstance.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerFactory implements InstanceFactory<LocationChannelHandler> {
  public static LocationChannelHandler createLocationChannelHandler(MapWrapper mapWrapper,
      CurrentLocationRepository locationRepository, BinaryMessenger messenger) {
    return ProviderChecks.ofInstance(FeatureFactory.buildLocationChannelHandler(mapWrapper, locationRepository, messenger));
  }
}
