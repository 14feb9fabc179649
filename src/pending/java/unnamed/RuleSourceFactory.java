/*
 * Passes both providers to BatchProcessorModule.Companion.provideBatchProcessor and returns the
 * resulting BatchProcessor, throwing if it is null.
 */
package unnamed;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class RuleSourceFactory implements ObjectProvider<BatchProcessor> {
    public static BatchProcessor create(Provider<UseCaseConfig> useCaseConfigProvider, Provider<UpdateTimestampRepository> updateTimestampRepositoryProvider) {
        return Preconditions.checkNotNullFromProvides(BatchProcessorModule.Companion.provideBatchProcessor(useCaseConfigProvider, updateTimestampRepositoryProvider));
    }
}
