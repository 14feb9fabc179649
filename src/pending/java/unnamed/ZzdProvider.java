/*
 * Supplies a Dispatcher4 from FeatureFactory.createZZd, and Dagger's Preconditions fails if that
 * call returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ZzdProvider implements ObjectProvider<Dispatcher4> {
   public static Dispatcher4 create() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createZZd());
   }
}
