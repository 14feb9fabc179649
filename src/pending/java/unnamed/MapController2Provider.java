package unnamed;

import androidx.annotation.NonNull;
import dagger.internal.Preconditions;

public final class MapController2Provider implements ObjectProvider<MapController2> {
  @NonNull
  public static MapController2 provide(@NonNull final Provider5<NavigateSettingsPreference> provider) {
    // Creates the map controller from the settings provider, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapController(provider));
  }
}
