package unnamed;

import dagger.internal.Preconditions;

public final class RuleSourceFactory implements ObjectProvider<BatchProcessor> {
    public static BatchProcessor create(Provider3<UseCaseConfig> useCaseConfigProvider, Provider3<UpdateTimestampRepository> updateTimestampRepositoryProvider) {
        return Preconditions.checkNotNullFromProvides(BatchProcessorModule.Companion.provideBatchProcessor(useCaseConfigProvider, updateTimestampRepositoryProvider));
    }
}
