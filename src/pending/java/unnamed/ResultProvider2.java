package unnamed;

public final class ResultProvider2 implements ObjectProvider<SoundDelayUseCase> {
  /**
   * Creates the sound delay use case through ComponentFactory5, wrapped by Providers.of.
   */
  public static SoundDelayUseCase create(
      PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
    return Providers.of(
        ComponentFactory5.createSoundDelayUseCase(preferenceStore4, resourceAccessor));
  }
}
