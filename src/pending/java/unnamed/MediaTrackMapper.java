/*
 * Supplies a RouteStepCounter that ComponentFactory8.createService06 builds from the given
 * settings, and throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MediaTrackMapper implements ObjectProvider<RouteStepCounter> {
   /**
    * Every call goes through Preconditions.checkNotNullFromProvides.
    */
   public static RouteStepCounter map(SoundReaderSettings settings) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService06(settings));
   }
}
