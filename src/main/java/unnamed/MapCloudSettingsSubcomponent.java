/*
 * Dagger Android injector for MapCloudSettingsActivity, with an abstract Builder that Dagger
 * implements to create the injector.
 */
package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;

public interface MapCloudSettingsSubcomponent extends dagger.android.AndroidInjector<MapCloudSettingsActivity> {
  public static abstract class Builder extends dagger.android.AndroidInjector.Builder<MapCloudSettingsActivity> {
  }
}
