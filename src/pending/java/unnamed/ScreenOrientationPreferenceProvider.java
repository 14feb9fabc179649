/*
 * Dagger-style factory that builds the ScreenOrientationPreference through SettingsModule from the
 * ready state, delivery state holder, preferences and resources. A null result from the module
 * method makes it throw NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScreenOrientationPreferenceProvider implements ObjectProvider<ScreenOrientationPreference> {
   public static ScreenOrientationPreference create(ReadyState readyState, DeliveryStateHolder stateHolder, PreferenceStore preferenceStore, ResourceAccessor resources) {
      return Preconditions.checkNotNullFromProvides(SettingsModule.provideScreenOrientationPreference(readyState, stateHolder, preferenceStore, resources));
   }
}
