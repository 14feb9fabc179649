package unnamed;

public final class ResultConverter7 implements ObjectProvider<AutoDeleteWhenFinishSetting> {
    /**
     * Creates the auto-delete setting from preferences and resources, wrapped by
     * Providers.ofInstance.
     */
    public static AutoDeleteWhenFinishSetting convert(PreferenceStore4 preferenceStore, ResourceAccessor contextModule) {
        return Providers.ofInstance(ComponentFactory5.createAutoDeleteSetting(preferenceStore, contextModule));
    }
}
