package unnamed;

import dagger.internal.Preconditions;

/**
 * A provider of {@link Job} instances.
 */
public final class DefaultJobProvider implements ObjectProvider<Job> {
    /**
     * Each call passes the module's Job through Preconditions.checkNotNullFromProvides.
     */
    public static Job provide() {
        return Preconditions.checkNotNullFromProvides(JobModule.INSTANCE.provideJob());
    }
}
