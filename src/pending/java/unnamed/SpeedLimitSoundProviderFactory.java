/*
 * Supplies a SpeedLimitSoundProvider from ComponentFactory5 for the given speed limit setting,
 * checked by ProvisionChecks.checkProvided.
 */
package unnamed;

public final class SpeedLimitSoundProviderFactory implements ObjectProvider<SpeedLimitSoundProvider> {
  public static SpeedLimitSoundProvider create(
      SoundSpeedLimitSetting outsides) {
    return ProvisionChecks.checkProvided(ComponentFactory5.provideSpeedLimitSoundProvider(outsides));
  }
}
