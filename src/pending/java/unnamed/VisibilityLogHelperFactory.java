package unnamed;

public final class VisibilityLogHelperFactory implements Factory<VisibilityLogHelper> {
  /**
   * Builds the helper from the given owner, dashboard item and theme model, passed through
   * Providers.of.
   */
  public static VisibilityLogHelper provideVisibilityLogHelper(
      LifecycleOwner lifecycleOwner,
      PilotDashboardItem pilotDashboardItem,
      ThemeViewModel themeViewModel) {
    return Providers.of(
        ViewModelFactories3.createVisibilityLogHelper(
            lifecycleOwner, pilotDashboardItem, themeViewModel));
  }
}
