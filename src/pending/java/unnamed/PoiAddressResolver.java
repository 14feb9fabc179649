/*
 * Creates the route-after-creating preference from the preference store and resource accessor,
 * then runs it through a provision check before returning it.
 */
package unnamed;

public final class PoiAddressResolver implements InstanceFactory<RouteAfterCreatingPreference> {
    public static RouteAfterCreatingPreference resolve(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return ProvisionChecks.checkProvided(ComponentFactory5.createRouteAfterCreatingPreference(preferenceStore4, resourceAccessor));
    }
}
