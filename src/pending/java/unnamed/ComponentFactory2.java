/*
 * Supplies the SoundService through dagger from six collaborators; the class keeps no state and
 * builds nothing itself.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory2 implements ObjectProvider<SoundService> {
    public static SoundService provide(MinSpeedSoundSetting soundSetting, ResourceAccessor resourceAccessor, SoundControlPresenter soundControlPresenter, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter stepCounter) {
        // Delegates to SoundManager with every collaborator unchanged. The result passes through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SoundManager.createService21(soundSetting, resourceAccessor, soundControlPresenter, navigationActions, providerRegistry, stepCounter));
    }
}
