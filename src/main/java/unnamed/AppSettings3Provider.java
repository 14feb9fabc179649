package unnamed;

import dagger.internal.Preconditions;

public final class AppSettings3Provider implements Provider2<AppSettings3> {
    /**
     * Static factory; the SubscriptionFacade (the one AppSettings3 implementation) goes through Preconditions.checkNotNullFromProvides.
     */
    public static AppSettings3 provide() {
        return Preconditions.checkNotNullFromProvides(new SubscriptionFacade());
    }
}
