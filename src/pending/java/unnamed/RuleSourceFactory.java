package unnamed;

public final class RuleSourceFactory implements ObjectProvider<BatchProcessor> {
    public static BatchProcessor create(Provider3<UseCaseConfig> useCaseConfigProvider, Provider3<UpdateTimestampRepository> updateTimestampRepositoryProvider) {
        return Providers.wrap(BatchProcessorModule.Companion.provideBatchProcessor(useCaseConfigProvider, updateTimestampRepositoryProvider));
    }
}
