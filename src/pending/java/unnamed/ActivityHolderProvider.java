package unnamed;

public final class ActivityHolderProvider implements ObjectProvider<ActivityHolder> {
    /**
     * Static factory that wraps the holder created by FeatureFactory.createActivityHolder.
     */
    public static ActivityHolder provide() {
        return Providers.of(FeatureFactory.createActivityHolder());
    }
}
