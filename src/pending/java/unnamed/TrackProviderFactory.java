package unnamed;

public final class TrackProviderFactory implements ObjectProvider<GpsLatencyCompensationPreference> {
    public static GpsLatencyCompensationPreference create(PreferenceStore4 aqPreferenceStore, ResourceAccessor sessionHolder) {
        return Wrappers.wrap(ComponentFactory5.createGpsLatencyCompensationPreference(aqPreferenceStore, sessionHolder));
    }
}
