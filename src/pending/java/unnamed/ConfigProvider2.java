package unnamed;

public final class ConfigProvider2 implements ObjectProvider<OutlineSettingsSink> {
    public static OutlineSettingsSink create() {
        // Creates the outline settings sink and passes it through Providers.wrap.
        return Providers.wrap(FeatureFactory.createOutlineSettingsSink());
    }
}
