/*
 * Builds a ContentRepository from preference, storage-directory, resource and outline-settings
 * dependencies and wraps it with ProvidedValues.wrap; the class is declared as an ObjectProvider
 * of ContentRepository.
 */
package unnamed;

/**
 * The type Content repository converter.
 */
public final class ResultConverter6
        implements ObjectProvider<ContentRepository> {

    /**
     * The four arguments go to ComponentFactory5.createContentRepository in the same order.
     */
    public static ContentRepository convert(PreferenceStore4 preferenceStore, StorageDirsProvider storageDirsProvider, ResourceAccessor resourceAccessor, OutlineSettingsSink outlineSettingsSink) {
        return ProvidedValues.wrap(ComponentFactory5.createContentRepository(preferenceStore,storageDirsProvider,resourceAccessor,outlineSettingsSink));
    }


}
