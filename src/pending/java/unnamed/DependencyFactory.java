package unnamed;

public final class DependencyFactory implements Provider2<NavigationService> {
   public static NavigationService provideNavigationService(Options jds) {
      // Throws if the factory returns null; a provides method must not yield null.
      return DaggerPreconditions.checkNotNullFromProvides(ComponentFactory5.provideOptionsNavigationService(jds));
   }
}
