/*
 * Static factory that builds LocationData from a preference store and resource accessor, passing
 * the result through ProvisionChecks.requireProvided.
 */
package unnamed;

/**
 * Provides instances of {@link LocationData}.
 *
 * @see LocationData
 */

public final class DataFactory implements ObjectProvider<LocationData> {
  public static LocationData create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
    return ProvisionChecks.requireProvided(ComponentFactory5.createLocationData(preferenceStore, resourceAccessor));
  }
}
