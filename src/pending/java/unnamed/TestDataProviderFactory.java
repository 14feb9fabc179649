package unnamed;

import dagger.internal.Preconditions;

/**
 * Factory class used to create instances of {@link TestDataProvider}
 */
public final class TestDataProviderFactory  implements ObjectProvider<TestDataProvider> {

    /**
     * Each call passes the result of TestDataModule.createTestDataProvider through Preconditions.checkNotNullFromProvides.
     */
    public static TestDataProvider provide() {
        return Preconditions.checkNotNullFromProvides(TestDataModule.createTestDataProvider());
    }
 }
