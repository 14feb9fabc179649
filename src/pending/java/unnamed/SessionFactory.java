/*
 * Two static factories. One wraps a settings dialog's context in a ContextSession. The other
 * builds a Session from analytics, map service and preference dependencies via FeatureFactory.
 */
package unnamed;

import dagger.internal.Preconditions;

public abstract class SessionFactory {
    public static StringCallback create(SettingsInputDialog dialog) {
        return new ContextSession(dialog.getContext());
    }

    public static Session create(AnalyticsWrapper analyticsWrapper, MapServiceWrapper mapServiceWrapper, PreferenceStore4 preferenceStore) {
        // The session built by FeatureFactory is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSession(analyticsWrapper, mapServiceWrapper, preferenceStore));
    }
}
