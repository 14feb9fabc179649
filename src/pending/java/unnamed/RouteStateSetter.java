/*
 * Assigns the given ControllerRef to the fragment's vmFactory field.
 */
package unnamed;

public final class RouteStateSetter {
    public static void setRouteState(BaseFragment fragment, ControllerRef vmFactory) {
        fragment.vmFactory = vmFactory;
    }
}
