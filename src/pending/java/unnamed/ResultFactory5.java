package unnamed;

/**
 * Static create delegates to SoundSettingsFactories, wrapped by Providers.of.
 */
public final class ResultFactory5 implements ObjectProvider<ThemedViewModel> {
  public static ThemedViewModel create(
      LifecycleOwner lifecycleOwner, ViewState viewState, ThemeViewModel themeViewModel) {
    return Providers.of(
        SoundSettingsFactories.provideThemedViewModel(lifecycleOwner, viewState, themeViewModel));
  }
}
