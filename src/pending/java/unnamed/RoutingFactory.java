/*
 * Builds the routing handler from ComponentFactory5 with the preference store, resource accessor,
 * navigation callback and deferred trigger, and throws rather than returning a null handler.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RoutingFactory implements ObjectProvider<RoutingHandler> {
    public static RoutingHandler create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, NavigationCallback navigationCallback, DeferredTrigger deferredTrigger) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createRoutingHandler(preferenceStore, resourceAccessor, navigationCallback, deferredTrigger));
    }
}
