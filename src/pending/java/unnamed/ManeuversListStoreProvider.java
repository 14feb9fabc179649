/*
 * Supplies the ManeuversListStore from FeatureFactory, and checkNotNullFromProvides throws on a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ManeuversListStoreProvider implements Factory<ManeuversListStore> {
  public static ManeuversListStore provideInstance() {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createManeuversListStore());
  }
}
