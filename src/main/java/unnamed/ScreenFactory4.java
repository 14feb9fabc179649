package unnamed;

import dagger.internal.Preconditions;

public final class ScreenFactory4 implements ObjectProvider<SecondsBeforeManoeuvrePreference> {

    /**
     * Forwards both arguments to ComponentFactory5 and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static SecondsBeforeManoeuvrePreference create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSecondsBeforeManoeuvrePreference(preferenceStore4, resourceAccessor));
    }
}
