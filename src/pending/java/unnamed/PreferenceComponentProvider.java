package unnamed;

public final class PreferenceComponentProvider implements ObjectProvider<PreferenceComponent> {
    /**
     * Returns the factory-built preference component passed through Providers.wrap.
     */
    public static PreferenceComponent get(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return Providers.wrap(ComponentFactory5.createPreferenceComponent(preferenceStore4, resourceAccessor));
    }
}
