package unnamed;

public final class ScreenFactory4 implements ObjectProvider<SecondsBeforeManoeuvrePreference> {

    /**
     * Forwards both arguments to ComponentFactory5 and passes the result through Providers.unwrap.
     */
    public static SecondsBeforeManoeuvrePreference create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return Providers.unwrap(ComponentFactory5.createSecondsBeforeManoeuvrePreference(preferenceStore4, resourceAccessor));
    }
}
