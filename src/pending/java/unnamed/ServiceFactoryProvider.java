/*
 * Provider method that passes its seven dependencies unchanged to the camera session factory
 * singleton and returns the created session host, failing through Dagger's check if that host is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactoryProvider implements ObjectProvider<CameraSessionHost> {

    public static CameraSessionHost create(Response2 response2, ComponentScope.ScopeValue scopeValue, Dependency dependency, Marker13 marker13, ServiceConfig serviceConfig, ItemContainer itemContainer, ControllerLifecycle controllerLifecycle) {
        return Preconditions.checkNotNullFromProvides(CameraSessionFactory.INSTANCE.create(response2, scopeValue, dependency, marker13, serviceConfig, itemContainer, controllerLifecycle));
    }
}
