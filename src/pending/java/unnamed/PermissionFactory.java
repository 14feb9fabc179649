package unnamed;

public final class PermissionFactory implements ObjectProvider<ContextToggle> {
    public static ContextToggle create() {
        return Providers.unwrap(FeatureFactory.createContextToggle());
    }
}
