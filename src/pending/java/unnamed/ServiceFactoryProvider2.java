package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactoryProvider2 implements ObjectProvider<CloudControlPresenter> {

    public static CloudControlPresenter create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, ItemGroup itemGroup) {
        CloudControlPresenter cloudControlPresenter = FeatureFactory.createCloudControlPresenter(preferenceStore, resourceAccessor, itemGroup);
        return Preconditions.checkNotNullFromProvides(cloudControlPresenter);
    }
}
