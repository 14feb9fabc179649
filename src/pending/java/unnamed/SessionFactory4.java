/*
 * Static provider that builds an ExtendedDsl through SoundMessagesBuilder from the lifecycle
 * owner, sound item and theme view model, and throws on a null result.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class SessionFactory4 implements Provider2<ExtendedDsl> {
      public static ExtendedDsl provideExtendedDsl(LifecycleOwner context, SoundCornersItem soundInteractor, ThemeViewModel themeViewModel) {
      return Preconditions.checkNotNullFromProvides(SoundMessagesBuilder.build(context, soundInteractor, themeViewModel));
           }
}
