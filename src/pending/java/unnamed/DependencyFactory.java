package unnamed;

import dagger.internal.Preconditions;

/**
 * Adds no abstract methods; it only narrows DependencyProvider for factory classes.
 */
public interface DependencyFactory<T> extends DependencyProvider<T> {
   public static NavigationService provideNavigationService(Options jds) {
      // Throws if the factory returns null; a provides method must not yield null.
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideOptionsNavigationService(jds));
   }
}
