package unnamed;

/**
 * Factory class used to create instances of {@link TestDataProvider}
 */
public final class TestDataProviderFactory  implements ObjectProvider<TestDataProvider> {

    /**
     * Each call passes the result of TestDataModule.createTestDataProvider through Providers.wrap.
     */
    public static TestDataProvider provide() {
        return Providers.wrap(TestDataModule.createTestDataProvider());
    }
 }
