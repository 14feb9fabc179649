/*
 * Dagger-style provider whose static method builds a component instance from the route point
 * store, registry, post-navigation route setting and config through the feature factory, failing
 * if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider implements ObjectProvider<ComponentInstance> {

    public static ComponentInstance def(ChannelProvider routePointStore, ProviderRegistry providerRegistry, RouteAfterNavigationEndSetting routeAfterNavigationEndSetting, ComponentConfig componentConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createComponentInstance(routePointStore, providerRegistry, routeAfterNavigationEndSetting, componentConfig));
    }
}
