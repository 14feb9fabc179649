package unnamed;

import pl.galnovex.common.StorageConfig;

/**
 * The storage migration (ActionRunner, the graph's provideStorageMigration): moves the app's main
 * folder from the root of the external storage into the app's own files storage when StorageConfig
 * says it is needed, as AppSettings2 takes that storage for the app's files.
 */
public final class DeferredAction {

    public static void execute() {
        StorageConfig.getAppFilesStorage().migrateFromRoot();
    }
}
