package unnamed;

public final class FormulaFactory implements Provider2<Formula> {

  
  /**
   * Static entry point; returns what Providers.wrap gives for the built use case.
   */
  public static Formula create(LifecycleOwner aLifecycleOwner,
      AppearanceSettingsItem pairbindingview, ThemeViewModel aThemeViewModel) {
    return Providers.wrap(ComponentFactory8.createUseCase32(aLifecycleOwner, pairbindingview, aThemeViewModel));
  }
}
