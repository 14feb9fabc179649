package unnamed;

import dagger.internal.Preconditions;

public final class NotifierFactory implements ObjectProvider<Notifier> {
    public static Notifier provideNotifier() {
        // Each call delegates to FeatureFactory.createNotifier through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNotifier());
    }
}
