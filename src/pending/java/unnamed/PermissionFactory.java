/*
 * Supplies a ContextToggle from FeatureFactory; Dagger's checkNotNullFromProvides throws if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PermissionFactory implements ObjectProvider<ContextToggle> {
    public static ContextToggle create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createContextToggle());
    }
}
