/*
 * Builds a MapShowAutoCbSetting from its three dependencies through ComponentFactory5, and throws
 * if the created value is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapShowAutoCbSettingFactory implements Provider2<MapShowAutoCbSetting> {
  public static MapShowAutoCbSetting provide(
      RepositoryClearer repositoryClearer,
      PreferenceStore4 preferenceStore,
      ResourceAccessor resourceProvider) {
    return Preconditions.checkNotNullFromProvides(
        ComponentFactory5.createMapShowAutoCbSetting(
            repositoryClearer, preferenceStore, resourceProvider));
  }
}
