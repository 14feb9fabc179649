/*
 * Supplies UpdateListManager instances built by FeatureFactory.
 */
package unnamed;

/**
 * Provides UpdateListManager instances.
 */
public final class UpdateListManagerProvider implements ObjectProvider<UpdateListManager> {

    /**
     * create instance
     */
    public static UpdateListManager create() {
        // The new manager passes through ProviderChecks.checkProvided before it is returned.
        return ProviderChecks.checkProvided(FeatureFactory.createUpdateListManager());
    }

}
