/*
 * Static factory that builds the setting through ComponentFactory5 and turns a null result into
 * Dagger's provides-null failure.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SoundRouteDistanceSettingProvider implements ObjectProvider<SoundRouteDistanceSetting> {
  public static SoundRouteDistanceSetting create(
      PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSoundRouteDistanceSetting(preferenceStore, resourceAccessor));
  }
}
