/*
 * Static factory that obtains a CloudControlPresenter from FeatureFactory. Through Dagger's
 * checkNotNullFromProvides it throws NullPointerException if that call returned null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactoryProvider2 implements ObjectProvider<CloudControlPresenter> {

    public static CloudControlPresenter create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, MapCloudSession itemGroup) {
        CloudControlPresenter cloudControlPresenter = FeatureFactory.provideCloudControlPresenter(preferenceStore, resourceAccessor, itemGroup);
        return Preconditions.checkNotNullFromProvides(cloudControlPresenter);
    }
}
