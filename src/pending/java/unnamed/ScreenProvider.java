package unnamed;

public final class ScreenProvider implements ObjectProvider<RouteAction2> {

    /**
     * The three arguments are passed through unchanged, in the same order, to the use-case
     * factory.
     */
    public static RouteAction2 create (LifecycleHost lg, VehicleDataMenuItem eme, ThemeViewModel fi){
        return Providers.wrap(ComponentFactory8.createUseCase31(lg,eme,fi));
    }
}
