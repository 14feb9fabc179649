package unnamed;

public final class ProvidedFactory implements Provider2<RouteUseCase> {

    /**
     * Builds the use case from the three arguments and returns it wrapped by Wrappers.wrap.
     */
    public static RouteUseCase create(LifecycleOwner fragment, RouteAfterCreateOption route, ThemeViewModel themesViewModel) {
        return Wrappers.wrap(Builder.createUseCase29(fragment, route, themesViewModel));
    }
}
