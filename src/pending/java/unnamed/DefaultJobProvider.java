package unnamed;

/**
 * A provider of {@link Job} instances.
 */
public final class DefaultJobProvider implements ObjectProvider<Job> {
    /**
     * Each call passes the module's Job through Providers.of.
     */
    public static Job provide() {
        return Providers.of(JobModule.INSTANCE.provideJob());
    }
}
