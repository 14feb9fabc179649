/*
 * Provider factory with a static create that builds a SettingsSource2 from a resource accessor and
 * a preference store; Dagger's check throws rather than return a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsSource2Factory implements ObjectProvider<SettingsSource2> {
    /**
     * Builds through ComponentFactory5 and passes the result to Preconditions.checkNotNullFromProvides.
     */
    public static SettingsSource2 create(ResourceAccessor resourceAccessor, PreferenceStore4 preferenceStore4) {
        return Preconditions.checkNotNullFromProvides( ComponentFactory5.createSettingsSource(resourceAccessor,  preferenceStore4));
    }
}
