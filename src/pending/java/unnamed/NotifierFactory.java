package unnamed;

public final class NotifierFactory implements ObjectProvider<Notifier> {
    public static Notifier provideNotifier() {
        // Each call delegates to FeatureFactory.createNotifier through Providers.of.
        return Providers.of(FeatureFactory.createNotifier());
    }
}
