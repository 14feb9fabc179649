package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityLogHelperFactory implements Factory<VisibilityLogHelper> {
  /**
   * Builds the helper from the given owner, dashboard item and theme model, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static VisibilityLogHelper provideVisibilityLogHelper(
      LifecycleOwner lifecycleOwner,
      PilotDashboardItem pilotDashboardItem,
      ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNullFromProvides(
        ViewModelFactories3.createVisibilityLogHelper(
            lifecycleOwner, pilotDashboardItem, themeViewModel));
  }
}
