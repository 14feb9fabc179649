package unnamed;

import dagger.internal.Preconditions;

public final class ConfigProvider2 implements ObjectProvider<OutlineSettingsSink> {
    public static OutlineSettingsSink create() {
        // Creates the outline settings sink and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createOutlineSettingsSink());
    }
}
