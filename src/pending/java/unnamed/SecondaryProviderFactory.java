/*
 * Provider for MessagesMenu built from a lifecycle owner, a welcome-sound settings item and a
 * theme view model; a null from the factory method throws a NullPointerException instead of being
 * returned.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class SecondaryProviderFactory implements ObjectProvider<MessagesMenu> {
  /**
   * Builds the MessagesMenu via SoundSettingsFactories and returns it through Preconditions.checkNotNullFromProvides.
   */
  public static MessagesMenu createProvider(LifecycleOwner lifecycleOwner, SoundWelcomeSettingsItem soundWelcomeSettingsItem, ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideMessagesMenu(lifecycleOwner, soundWelcomeSettingsItem, themeViewModel));
  }
}
