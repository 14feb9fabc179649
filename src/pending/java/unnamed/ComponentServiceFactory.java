/*
 * Supplies a ComponentService from ComponentModule.provideService, and Dagger's check throws if
 * that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentServiceFactory implements Factory<ComponentService> {

  public static ComponentService provide(ComponentFactory5 componentFactory) {
    return Preconditions.checkNotNullFromProvides(ComponentModule.provideService(componentFactory));
  }
}
