package unnamed;

public final class ProvidedServiceFactory implements ObjectProvider<ProvidedService> {
    public static ProvidedService createService(ServiceDependency dependency) {
        // Delegates to ComponentFactory5 and returns its result through checkNotNullFromProvides.
        return Preconditions4.checkNotNullFromProvides(ComponentFactory5.provideService(dependency));
    }
}
