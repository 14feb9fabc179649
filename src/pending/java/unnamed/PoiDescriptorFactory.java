package unnamed;

public final class PoiDescriptorFactory implements ObjectProvider<PoiDescriptor> {

    /**
     * Returns what ComponentFactory5 builds for the preference, after Providers.wrap.
     */
    public static PoiDescriptor create(GpsLatencyCompensationPreference preference) {
        return Providers.wrap(ComponentFactory5.providePoiDescriptor(preference));
    }
}
