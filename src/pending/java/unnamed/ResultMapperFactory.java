/*
 * Builds an AllowTrackingAction from the consent store via FeatureFactory; dagger's
 * checkNotNullFromProvides throws NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultMapperFactory implements ObjectProvider<AllowTrackingAction> {
  /**
   * Creates AllowTrackingAction
   */
  public static AllowTrackingAction createResult(TrackingConsentStore trackingConsentStore) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createAllowTrackingAction(trackingConsentStore));
  }
}
