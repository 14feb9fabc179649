/*
 * wrap builds the holder through FeatureFactory from the StateHolder and passes it through
 * Dagger's Preconditions.checkNotNullFromProvides, which throws instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SwitchDownloadModeHolderFactory implements ObjectProvider<SwitchDownloadModeHolder> {
  public static SwitchDownloadModeHolder wrap(StateHolder stateHolder) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createSwitchDownloadModeHolder(stateHolder));
  }
}
