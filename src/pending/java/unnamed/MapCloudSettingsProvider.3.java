package unnamed;

import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;

public final class MapCloudSettingsProvider implements Provider2<MapCloudSettings> {

   /**
    * Static factory. The builder's result passes through Wrappers.wrap before it is returned.
    */
   public static MapCloudSettings create(MapCloudSettingsActivity activity, MapCloudContext context) {
      return Wrappers.wrap(MapCloudSettingsBuilder.provideSettings(activity, context));
   }
}
