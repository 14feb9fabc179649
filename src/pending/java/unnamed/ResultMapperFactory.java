package unnamed;

/**
 * Supplies an AllowTrackingAction that FeatureFactory builds from the given consent store.
 */
public final class ResultMapperFactory implements ObjectProvider<AllowTrackingAction> {
  /**
   * Creates AllowTrackingAction
   */
  public static AllowTrackingAction createResult(TrackingConsentStore trackingConsentStore) {
    return Providers.of(FeatureFactory.createAllowTrackingAction(trackingConsentStore));
  }
}
