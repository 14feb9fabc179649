package unnamed;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class ProcessorFactory implements Provider<Processor> {
    public static Processor createDefault(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider, RoadSecondClassSpeedSetting speedSetting) {
        // Creates a new processor on every call and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProviderHelper.createProcessor(appSchedulers, resourceProvider, speedSetting));
    }
}
