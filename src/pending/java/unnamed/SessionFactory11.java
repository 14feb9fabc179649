package unnamed;

import dagger.internal.Preconditions;

public final class SessionFactory11 implements ObjectProvider<Refreshable> {
    /**
     * Passes all five arguments in order to createRefreshable and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Refreshable create(PreferenceStore4 preferenceSentryListeners, ConfigStrings context, ItemPicker sessionFactory, Callback6 worker, AppConfigChannel preferenceUpdater) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRefreshable(preferenceSentryListeners, context, sessionFactory, worker, preferenceUpdater));
    }
}
