package unnamed;

public final class ResultFactory3 implements ObjectProvider<AutoMapaToggleSetting> {

    /**
     * Builds the toggle setting from the wrapper and store, returned through Providers.wrap.
     */
    public static AutoMapaToggleSetting create(AutoMapaWrapper autoMapaWrapper, PreferenceStore4 preferenceStore) {
        return Providers.wrap(FeatureFactory.createToggleSetting(autoMapaWrapper, preferenceStore));
    }

}
