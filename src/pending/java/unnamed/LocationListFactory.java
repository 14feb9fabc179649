/*
 * Static provider that returns FeatureFactory's LocationList; dagger's checkNotNullFromProvides
 * throws NullPointerException if that is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LocationListFactory implements ObjectProvider<LocationList> {
  /**
   * Creates LocationList
   */
  public static LocationList createLocationList() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createLocationList());
  }
}
