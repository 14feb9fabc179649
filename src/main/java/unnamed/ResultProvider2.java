package unnamed;

import dagger.internal.Preconditions;

public final class ResultProvider2 implements ObjectProvider<SoundDelayUseCase> {
  /**
   * Creates the sound delay use case through ComponentFactory5, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static SoundDelayUseCase create(
      PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
    return Preconditions.checkNotNullFromProvides(
        ComponentFactory5.createSoundDelayUseCase(preferenceStore4, resourceAccessor));
  }
}
