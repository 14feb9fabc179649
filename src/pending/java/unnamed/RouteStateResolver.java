/*
 * Obtains a navigation view model factory from the map scale view model helpers using the
 * registry, repository, raw response and actions. It is returned only after a provision check.
 */
package unnamed;

public final class RouteStateResolver implements InstanceFactory<NavigationViewModelFactory3> {
    public static NavigationViewModelFactory3 resolve(ProviderRegistry context, ResourceAccessor repository, RawResponse preference, NavigationActions provider) {
        return ProvisionChecks.checkProvided(MapScaleViewModels.createScaleBrowser(context, repository, preference, provider));
    }
}
