package unnamed;

import dagger.internal.Preconditions;

public final class PoiDescriptorFactory implements ObjectProvider<PoiDescriptor> {

    /**
     * Returns what ComponentFactory5 builds for the preference, after Preconditions.checkNotNullFromProvides.
     */
    public static PoiDescriptor create(GpsLatencyCompensationPreference preference) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.providePoiDescriptor(preference));
    }
}
