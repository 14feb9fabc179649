/*
 * Gets a ScreenFactory from FeatureFactory for the given config; Dagger throws if that returns
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemProvider implements ObjectProvider<ScreenFactory> {

 public static ScreenFactory create(AddPointToRouteConfig value) {
  return Preconditions.checkNotNullFromProvides(FeatureFactory.createScreenFactory(value));
 }

}
