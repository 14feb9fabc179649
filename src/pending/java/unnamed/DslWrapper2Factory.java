/*
 * Builds a DslWrapper2 from the activity, scale control wrapper and theme through
 * MapScaleViewModels, then passes it through ProvisionChecks.checkProvided.
 */
package unnamed;

public final class DslWrapper2Factory implements ObjectProvider<DslWrapper2> {
  public static DslWrapper2 create(HostActivity fragment, ControlWrapper scaleControlWrapper,
      ThemeViewModel theme) {
    return ProvisionChecks.checkProvided(MapScaleViewModels.createScaleLocator(fragment, scaleControlWrapper, theme));
  }
}
